@file:JvmName("DateUtilKt")

package com.obdalio.base.utils

import com.obdalio.base.extensions.toInstant
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

val dayMonthFormatter = DateFormatUtil.getDutchFormatter("dd MMM")

fun formatLongToString(date: Long): String = dayMonthFormatter.format(date.toInstant())

fun getWeekNumber(): Int {
    val now = LocalDate.now()
    // Week rules come from the device locale, so the number can differ per device.
    val week = WeekFields.of(Locale.getDefault())
    return now.get(week.weekOfWeekBasedYear())
}

/**
 * Truncation on Instant works in UTC, so this compares UTC days, not local days.
 */
fun Date.isToday(): Boolean {
    // Reset time to start of the day
    val calendar: Instant = Instant.ofEpochMilli(this.toInstant().truncatedTo(ChronoUnit.DAYS).toEpochMilli())
    // Get today's date
    val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
    return calendar == today
}
