/*
 * Converts epoch milliseconds to an Instant or to Amsterdam time, formats zoned times as UTC
 * ISO-8601 strings, and rounds times to a minute step.
 */
package com.obdalio.base.extensions

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun Long.toInstant(): Instant = Instant.ofEpochMilli(this)

fun Long.toDutchDateTime(): ZonedDateTime = toInstant().atZone(ZoneId.of("Europe/Amsterdam"))

fun ZonedDateTime?.toUtcDateTime(): String? {
    return this?.let { DateTimeFormatter.ISO_INSTANT.format(it).toString() }
}

fun LocalTime.roundMinutes(roundTo: Int): LocalTime {
    var localTime = withSecond(0).withNano(0)
    // Seconds are dropped, then the time rounds to the nearest multiple of roundTo, with ties
    // going up: with roundTo 15, 10:07 becomes 10:00 and 10:08 becomes 10:15.
    when {
        (minute % roundTo) * 2 < roundTo -> localTime = localTime.minusMinutes((minute % roundTo).toLong())
        else -> localTime = localTime.plusMinutes((roundTo - (minute % roundTo)).toLong())
    }
    return localTime
}
