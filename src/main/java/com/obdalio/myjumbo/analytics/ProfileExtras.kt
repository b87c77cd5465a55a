/*
 * Analytics extra keys for the alarm's time and day of the week.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class ProfileExtras(override val value: String) : BaseAnalyticsKey {
    ALARM_TIME("bestelwekker_time"),
    ALARM_DAY("bestelwekker_day_of_week")
}
