/*
 * Moshi adapter for LocalDate. A JSON string is parsed as an ISO local date, any other token is
 * skipped and read as null, and writing emits the ISO form or JSON null.
 */
package com.obdalio.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate? =
        if (reader.peek() == JsonReader.Token.STRING) {
            // LocalDate.parse uses ISO_LOCAL_DATE, so a string in any other format throws
            // DateTimeParseException.
            LocalDate.parse(reader.nextString())
        } else {
            reader.skipValue()
            null
        }

    override fun toJson(
        writer: JsonWriter,
        date: LocalDate?
    ) {
        date.also {
            if (it == null) {
                writer.nullValue()
            } else {
                writer.value(
                    it.format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
            }
        }
    }
}
