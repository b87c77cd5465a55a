/*
 * Formats epoch-millisecond timestamps and dates as Dutch-locale text in the Europe/Amsterdam
 * zone. Each method gets its DateTimeFormatter from getDutchFormatter, which builds one formatter
 * per pattern on first use and reuses it afterwards. Several methods then strip periods from their
 * output. The slot and promotion-period strings are assembled from these formatted pieces.
 */
package com.obdalio.base.utils

import com.obdalio.base.extensions.toDutchDateTime
import com.obdalio.base.extensions.toInstant
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object DateFormatUtil {

    private val dutchFormatters = ConcurrentHashMap<String, DateTimeFormatter>()

    const val PATTERN_DATE_DASH = "dd-MM-yyyy"
    const val PATTERN_DATE = "EE dd MMMM"
    const val PATTERN_SHORT_DATE = "EE d MMMM"
    const val PATTERN_DAY_TIME = "EEEE HH:mm"
    const val PATTERN_WEEKDAY_DATE_TIME = "EEEE d MMMM HH:mm"
    const val PATTERN_LONG_DATE = "EEEE d MMMM"
    const val PATTERN_FULL_DATE = "EEEE d MMMM yyyy"
    private const val PATTERN_DAY_MONTH_YEAR = "dd MMMM yyyy"
    const val PATTERN_TIME = "HH:mm"
    const val PATTERN_TIME_SLOT = "EE d MMM"
    const val PATTERN_TIME_SLOT_LONG = "EEEE d MMM"
    const val PATTERN_ORDER_REFUND = "d MMMM yyyy"
    const val PATTERN_CUT_OFF_TIME = "EE d MMM HH:mm"
    const val PATTERN_CUT_OFF_TIME_SHORT = "EE d MMM HH:mm"
    const val PATTERN_CUT_OFF_TIME_LONG = "EEEE d MMM HH:mm"
    const val PATTERN_ORDER_DETAILS_TIME_SLOT_SHORT = "EEEE d MMM"
    const val PATTERN_ORDER_DETAILS_TIME_SLOT = "EEEE d MMMM"
    const val DUTCH_TIME_ZONE_ID = "Europe/Amsterdam"

    /**
     * computeIfAbsent on the concurrent map builds each formatter at most once per pattern, even
     * across threads. The fixed zone lets the formatter handle Instant values, which carry no zone
     * of their own.
     */
    @JvmStatic
    fun getDutchFormatter(pattern: String): DateTimeFormatter =
        dutchFormatters.computeIfAbsent(pattern) {
            DateTimeFormatter.ofPattern(
                pattern,
                FormatUtil.getDutchLocale()
            ).withZone(
                ZoneId.of(DUTCH_TIME_ZONE_ID)
            )
        }

    /**
     * Only the first character is upper-cased, and every period anywhere in the output is removed.
     */
    fun formatDateToString(date: Long, format: String): String {
        return getDutchFormatter(format).format(date.toInstant())
            .replaceFirstChar { it.uppercase() }
            .replace(".", "")
    }

    /**
     * A LocalDate has no time of day, so patterns containing HH or mm fail here; only date
     * patterns fit.
     */
    fun formatLocalDateToString(localDate: LocalDate, format: String): String {
        return getDutchFormatter(format).format(
            localDate
        ).replace(".", "")
    }

    fun formatDateTimesToSlotString(from: Long, to: Long): String {
        val formatter = getDutchFormatter(PATTERN_TIME)
        val from = from.toInstant()
        val to = to.toInstant()
        return "${formatter.format(from)} - ${formatter.format(to)}"
    }

    fun formatDateTimesToPromotionPeriodString(from: Long, to: Long): String {
        val formatter = getDutchFormatter(PATTERN_TIME_SLOT)
        val fromZoned = from.toDutchDateTime()
        val toZoned = to.toDutchDateTime()

        // The end year is appended only when the two dates fall in different years, because
        // PATTERN_TIME_SLOT prints no year itself.
        return if (fromZoned.year == toZoned.year) {
            "${formatter.format(fromZoned)} ${"t/m"} ${formatter.format(toZoned)}"
        } else {
            "${formatter.format(fromZoned)} ${"t/m"} ${formatter.format(toZoned)} ${toZoned.year.toString()}"
        }
            .replace(".", "")
    }

    fun formatDateToTime(date: Long): String {
        val formatter = getDutchFormatter(PATTERN_TIME)
        val from = date.toInstant()
        return formatter.format(from)
    }

    /**
     * This is declared inside the object, so callers need DateFormatUtil in scope, for example
     * through with(DateFormatUtil).
     */
    fun Long.getDayOfWeek(): DayOfWeek {
        return this.toDutchDateTime().dayOfWeek
    }

    /**
     * Joins the capitalised date of timeSlotLong with the HH:mm range of the other two times, for
     * example the date part followed by "09:00 - 10:00".
     */
    fun formatFullTimeSlot(timeSlotLong: Long, startDateTime: Long, endDateTime: Long): String =
        "${formatDateToString(timeSlotLong, PATTERN_TIME_SLOT)} ${
            formatDateTimesToSlotString(
                startDateTime,
                endDateTime
            )
        }"
}
