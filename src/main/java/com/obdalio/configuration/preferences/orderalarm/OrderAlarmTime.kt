/*
 * A weekly alarm moment: a weekday plus a time of day.
 */
package com.obdalio.configuration.preferences.orderalarm

import java.time.DayOfWeek
import java.time.LocalTime

data class OrderAlarmTime(
    val dayOfWeek: DayOfWeek,
    val time: LocalTime,
)
