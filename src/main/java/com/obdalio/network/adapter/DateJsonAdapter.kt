/*
 * Reads a Date from JSON either as an epoch-millisecond number or through JumboDateJsonAdapter,
 * and always writes through that adapter.
 */
package com.obdalio.network.adapter

import com.obdalio.network.core.date.JumboDateJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

class DateJsonAdapter : JsonAdapter<Date>() {
    private val jumboDateJsonAdapter = JumboDateJsonAdapter()

    override fun fromJson(reader: JsonReader) =
        if (reader.peek() == JsonReader.Token.NUMBER) {
            Date(reader.nextLong())
        } else {
            jumboDateJsonAdapter.fromJson(reader)
        }

    override fun toJson(writer: JsonWriter, value: Date?) {
        jumboDateJsonAdapter.nullSafe().toJson(writer, value)
    }
}
