@file:JvmName("DateUtilKt")

package com.obdalio.base.utils

import com.obdalio.base.extensions.toInstant
import java.time.LocalDate
import java.time.ZoneId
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
 * Compares local days in the device's time zone.
 */
fun Date.isToday(): Boolean {
    // Reset time to start of the day
    val calendar: LocalDate = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    // Get today's date
    val today = LocalDate.now()
    return calendar == today
}
