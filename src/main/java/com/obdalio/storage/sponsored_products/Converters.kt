/*
 * Lets Room store LocalDateTime as epoch milliseconds and back, converting both ways through the
 * device's current default time zone.
 */
package com.obdalio.storage.sponsored_products

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class Converters {

    /**
     * A local time inside a skipped daylight-saving gap is shifted forward before it is stored.
     */
    @TypeConverter
    fun localDateTimeToLong(value: LocalDateTime): Long =
        value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @TypeConverter
    fun longToLocalDateTime(epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())

}
