/*
 * Converts between epoch-millisecond timestamps, minutes, days and calendar dates, and formats
 * times for display. Minute and day differences come from TimeUnit, so they are truncated, then
 * made positive with abs. createArrayOfTimestampsBetween builds on the minute difference and on
 * addOrRemoveMinuteToTimestamp. Day-boundary checks use the device's default time zone, through
 * ZoneId.systemDefault or Calendar.getInstance.
 */
package com.obdalio.base.utils

import com.obdalio.base.extensions.toInstant
import java.time.LocalDate
import java.time.Month
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtil {
    fun createArrayOfTimestampsBetween(latest: Long, previous: Long): List<Long> {
        // Steps one minute at a time from the earlier timestamp, starting one minute before it and
        // ending one minute past the later one. Example: previous 0 and latest 180000 give a
        // difference of 3 and a range of -1..4. That yields six values, from -60000 to 240000.
        return (-1..getMinuteDifferenceBetweenTwoTimeStamps(latest, previous) + 1).mapNotNull {
            if (latest > previous) {
                addOrRemoveMinuteToTimestamp(previous, it)
            } else {
                addOrRemoveMinuteToTimestamp(latest, it)
            }
        }
    }

    fun addOrRemoveMinuteToTimestamp(current: Long, minutes: Int): Long {
        return current + (minutes * 60000)
    }

    fun getMinuteDifferenceBetweenTwoTimeStamps(latest: Long, previous: Long): Int {
        return abs(TimeUnit.MILLISECONDS.toMinutes(latest - previous).toInt())
    }

    val dayFormat = DateFormatUtil.getDutchFormatter("EEEE")
    val time24HFormat = DateFormatUtil.getDutchFormatter("HH:mm")
    val reservationStartDateTimeFormat = DateFormatUtil.getDutchFormatter("EEEE d MMM HH:mm")

    /**
     * Picks one digit of the HH:mm text. Positions 1 and 2 are the hour digits and 3 and 4 the
     * minute digits, skipping the colon at index 2. Example: for 09:45, position 2 gives 9 and
     * position 3 gives 4. Positions outside 1 to 4 fall outside the text.
     */
    fun getNumberFromTimeStamp(time: Long, position: Int): String {
        return if (position > 2) {
            time24HFormat
                .format(time.toInstant())
                .substring(position, position + 1)
        } else {
            time24HFormat.format(time.toInstant())
                .substring(position - 1, position)
        }
    }

    fun getDayDifferenceBetweenTwoTimeStamps(latest: Long, previous: Long): Int {
        return abs(TimeUnit.MILLISECONDS.toDays(latest - previous).toInt())
    }

    fun getMaxDateForCurrentYear(): Long {
        // This is the start of 31 December of the current year, not its end.
        val instance = LocalDate.of(LocalDate.now().year, Month.DECEMBER, 31)
        return getEpochMilliFromLocalDate(instance)
    }

    fun isDateInPast(year: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        val datePickerInstance = LocalDate.of(year, monthOfYear, dayOfMonth)
        return (datePickerInstance.toEpochDay() < LocalDate.now().toEpochDay())
    }

    fun getEpochMilliFromLocalDate(localDate: LocalDate): Long = localDate.atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    fun getUserAgeInYears(today: LocalDate, datePicked: LocalDate): Int = abs(Period.between(datePicked, today).years)

    fun isDateTomorrow(date: Date): Boolean {
        // Setting hour 24 makes the lenient Calendar roll over to the start of the next day, so
        // this value is the start of tomorrow. The next value is the start of the day after. Both
        // bounds are exclusive, so exactly midnight does not count.
        val today: Date = Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 24)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }

        val tomorrow: Date = Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 24)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
            time
        }

        return date.after(today) && date.before(tomorrow)
    }

    fun isDateBeforeEndOfTomorrow(date: Date): Boolean {
        // This also rolls over to the coming midnight, so only dates before the end of today pass.
        val endTomorrow: Date = Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 24)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }
        return date.before(endTomorrow)
    }
}
