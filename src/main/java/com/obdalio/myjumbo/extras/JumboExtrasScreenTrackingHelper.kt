/*
 * Sends Firebase analytics events for opening and closing the Extras pass. Both events carry the
 * same screen name, type and sub type. Each event pairs a fixed name, action and category with a
 * button component and a label. It passes the helper itself as screenTracking so the screen fields
 * travel with the event. Events are sent through adapter.trackEvent.
 */
package com.obdalio.myjumbo.extras

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType

class JumboExtrasScreenTrackingHelper : FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType> {

    /**
     * All three screen fields use the EXTRAS constant of their own enum, and all three hold the
     * same value string.
     */
    override val screenName: ScreenName = JumboExtrasScreenName.EXTRAS
    override val screenType: ScreenType = JumboExtrasScreenType.EXTRAS
    override val screenSubType: ScreenSubType = JumboExtrasScreenSubType.EXTRAS

    /**
     * Called from the fragment's onStart, so it fires each time the screen starts again, not only
     * on first open.
     */
    fun trackOpenExtras() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = "Extra's pas",
                screenTracking = this
            )
        )
    }

    /**
     * Called from the close handler before the back press; unlike the open event, it uses button
     * click as both name and action.
     */
    fun trackCloseExtras() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.BUTTON_CLICK,
                    action = BaseEventAction.Values.BUTTON_CLICK,
                    category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = "Sluiten",
                screenTracking = this
            )
        )
    }
}
