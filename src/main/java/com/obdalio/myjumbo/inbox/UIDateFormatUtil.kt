package com.obdalio.myjumbo.inbox

import android.annotation.SuppressLint
import android.content.Context
import com.obdalio.libraries.l10n.R
import java.util.Date
import kotlin.math.roundToInt

/**
 * Utility object for readable time relative to now in inbox
 */
object UIDateFormatUtil {
    /**
     * Creates readable string of time in past
     * @param context current application or activity context
     * @param time the time to be converted to a readable format
     */
    @SuppressLint("DefaultLocale")
    fun createRelativeTimeText(context: Context, time: Long): String {
        val nowTime = Date().time
        // Future times give negative values and fall into just now.
        val seconds = (nowTime - time) / 1000.0F
        val minutes = seconds / 60.0F
        return when {
            seconds < 5 -> // less than 5 seconds ago
                context.getString(R.string.PushMessagesInbox_just_now)
            seconds < 60 -> { // less than 60 seconds ago
                String.format(context.getString(R.string.PushMessagesInbox_seconds_ago), seconds.toInt())
            }
            // Covers 60 to 119 seconds, so the minutes branch starts at 2.
            seconds < 120 -> // a minute ago
                context.getString(R.string.PushMessagesInbox_minute_ago)
            minutes < 60 -> { // less than 60 minutes ago
                String.format(context.getString(R.string.PushMessagesInbox_minutes_ago), minutes.toInt())
            }
            minutes < 120 -> // an hour ago
                context.getString(R.string.PushMessagesInbox_hour_ago)
            minutes < 60 * 24 -> { // less than 24 hours ago
                // Truncates: 150 minutes gives 2 hours.
                val hours = (minutes / 60).toInt()
                String.format(context.getString(R.string.PushMessagesInbox_hours_ago), hours)
            }
            minutes < 60 * 24 * 2 -> // yesterday
                context.getString(R.string.PushMessagesInbox_yesterday)
            minutes < 60 * 24 * 7 -> { // less than 7 days ago
                val days = (minutes / (60 * 24)).toInt()
                String.format(context.getString(R.string.PushMessagesInbox_days_ago), days)
            }
            minutes < 60 * 24 * 14 -> // last week
                context.getString(R.string.PushMessagesInbox_last_week)
            minutes < 60 * 24 * 31 -> { // less than 31 days ago
                // Spans 14 to 30 days, so weeks is 2, 3 or 4.
                val weeks = (minutes / (60 * 24 * 7)).toInt()
                String.format(context.getString(R.string.PushMessagesInbox_weeks_ago), weeks)
            }
            // 365.25 / 12 * 2 is 60.875, rounded to 61 days.
            minutes < 60 * 24 * (365.25 / 12 * 2).roundToInt() -> // last month
                context.getString(R.string.PushMessagesInbox_last_month)
            minutes < 60 * 24 * 365.25 -> { // less than 1 year ago
                // Months are 30-day blocks: 61 days gives 2.
                val months = (minutes / (60 * 24 * 30)).toInt()
                String.format(context.getString(R.string.PushMessagesInbox_months_ago), months)
            }
            // 365.25 * 2 is 730.5, rounded to 731 days.
            minutes < 60 * 24 * (365.25 * 2).roundToInt() -> // last year
                context.getString(R.string.PushMessagesInbox_last_year)
            else -> { // more than 2 years ago
                // Uses a 365-day year: 731 days gives 2.
                val years = (minutes / (60 * 24 * 365)).toInt()
                String.format(context.getString(R.string.PushMessagesInbox_years_ago), years)
            }
        }
    }
}
