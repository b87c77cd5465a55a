/*
 * Retrofit factory that turns Date, LocalDate and Instant parameters into ISO-8601 strings.
 * Returning null for any other type lets Retrofit try later factories or fall back to toString.
 */
package com.obdalio.network.client

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

object QueryConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ) = when (type) {
        Date::class.java -> DateQueryConverter
        LocalDate::class.java -> LocalDateQueryConverter
        Instant::class.java -> InstantQueryConverter
        else -> null
    }

    /**
     * ISO_DATE on a LocalDate prints year-month-day with no offset or time.
     */
    private object LocalDateQueryConverter : Converter<LocalDate, String> {
        override fun convert(date: LocalDate?) =
            date?.let(DateTimeFormatter.ISO_DATE::format)
    }

    private object DateQueryConverter : Converter<Date, String> {
        /**
         * Converting to an Instant means the result is always UTC with a trailing Z, whatever the
         * device time zone.
         */
        override fun convert(date: Date?) =
            date?.toInstant()?.let(DateTimeFormatter.ISO_INSTANT::format)
    }

    private object InstantQueryConverter : Converter<Instant, String> {
        override fun convert(instant: Instant?) =
            instant?.let(DateTimeFormatter.ISO_INSTANT::format)
    }
}
