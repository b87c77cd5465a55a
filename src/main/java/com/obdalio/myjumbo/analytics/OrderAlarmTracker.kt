/*
 * Sends the save-order-alarm event for the order alarm screen. It fixes its screen name, type and
 * subtype through FirebaseAnalyticsScreenTracking and uses the adapter that the interface
 * provides. It passes itself as the screen tracking so those values go with the event. The event's
 * extras hold the chosen alarm time and weekday.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.utils.FormatUtil
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle

class OrderAlarmTracker : FirebaseAnalyticsScreenTracking<ProfileScreenName, MyJumboScreenType, ProfileScreenSubType> {
    override val screenName: ProfileScreenName = ProfileScreenName.ORDER_ALARM
    override val screenType: MyJumboScreenType = MyJumboScreenType.MY_JUMBO
    override val screenSubType: ProfileScreenSubType = ProfileScreenSubType.ORDER_ALARM

    /**
     * The hour and minute are joined without zero padding, so 07:05 is sent as "7:5" and 18:30 as
     * "18:30". The day is sent as its short display name in the Dutch locale that FormatUtil
     * provides.
     */
    fun trackSaveAlarm(dayOfWeek: DayOfWeek, time: LocalTime) {
        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = ProfileEventName.SAVE_ORDER_ALARM,
                    action = ProfileEventAction.SAVE_ORDER_ALARM,
                    category = ProfileEventCategory.MY_JUMBO
                ),
                screenTracking = this,
                extend = {
                    withAnalyticsExtra(key = ProfileExtras.ALARM_TIME, value = "${time.hour}:${time.minute}")
                    withAnalyticsExtra(key = ProfileExtras.ALARM_DAY, value = dayOfWeek.getDisplayName(TextStyle.SHORT, FormatUtil.getDutchLocale()))
                }
            )
        )
    }
}
