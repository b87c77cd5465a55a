/*
 * Moshi adapter for Date that reads ISO-8601 date-times and treats values without an offset as
 * Europe/Amsterdam local time. If ISO parsing fails, it falls back to a SimpleDateFormat pattern
 * with an offset such as +01:00. Writing uses that same pattern in the default time zone, and both
 * directions share one formatter.
 */
package com.obdalio.network.core.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

internal class JumboDateJsonAdapter : JsonAdapter<Date>() {

    private companion object {
        const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }

    private val formatter = SimpleDateFormat(ISO_DATE_FORMAT, Locale.getDefault())

    /** Synchronized because [SimpleDateFormat] is not thread-safe. */
    @Synchronized
    override fun fromJson(reader: JsonReader): Date? {
        // A JSON null is consumed and returned as null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Date>()
        }

        val dateAsString = reader.nextString()

        return try {
            // parseBest tries ZonedDateTime first, so any result that is not zoned is a
            // LocalDateTime. For example, 10:00 with no offset in winter (UTC+1) becomes 09:00
            // UTC.
            val dateTime = DateTimeFormatter.ISO_DATE_TIME.parseBest(dateAsString, ZonedDateTime::from, LocalDateTime::from)
            val zonedDateTime = dateTime as? ZonedDateTime ?: (dateTime as LocalDateTime).atZone(ZoneId.of("Europe/Amsterdam"))

            Date.from(zonedDateTime.toInstant())
        } catch (exception: DateTimeParseException) {
            // A ParseException thrown by this fallback is not caught and reaches the caller.
            formatter.parse(dateAsString)
        }
    }

    /** Synchronized because [SimpleDateFormat] is not thread-safe. */
    @Synchronized
    override fun toJson(writer: JsonWriter, date: Date?) {
        if (date == null) {
            writer.nullValue()
        } else {
            writer.value(formatter.format(date))
        }
    }
}
