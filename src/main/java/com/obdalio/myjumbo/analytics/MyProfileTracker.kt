/*
 * Sends the set-order-alarm event for the My Profile screen. It implements
 * FirebaseAnalyticsScreenTracking by fixing the screen name, type and subtype, and it uses the
 * adapter that the interface provides. Passing itself as the screen tracking means those three
 * values go with the event.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

class MyProfileTracker : FirebaseAnalyticsScreenTracking<ProfileScreenName, MyJumboScreenType, ProfileScreenSubType> {
    override val screenName: ProfileScreenName = ProfileScreenName.MY_PROFILE
    override val screenType: MyJumboScreenType = MyJumboScreenType.MY_JUMBO
    override val screenSubType: ProfileScreenSubType = ProfileScreenSubType.MY_JUMBO

    /**
     * No extras are added; the event holds only its name, action and category plus this tracker's
     * screen fields.
     */
    fun trackSetAlarm() {
        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = ProfileEventName.SET_ORDER_ALARM,
                    action = ProfileEventAction.SET_ORDER_ALARM,
                    category = ProfileEventCategory.MY_JUMBO
                ),
                screenTracking = this,
            )
        )
    }
}
