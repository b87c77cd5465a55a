/*
 * Builds AnalyticsEvent descriptors for click-style interactions. Each method fixes a name, action
 * and category triple in EventBasicData, then hands it to AnalyticsEvent together with optional
 * screen tracking, a label and a Bundle-receiver lambda. The type parameters N, T and ST tie the
 * returned event to the screen tracking it is given. The factory keeps no state, so its methods
 * can be called in any order.
 */
package com.obdalio.base.firebase

import android.os.Bundle

class FirebaseAnalyticsEventFactory {

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> createClickLinkEvent(
        screenTracking: FirebaseAnalyticsScreenTracking<N, T, ST>? = null,
        eventLabel: String? = null,
        extend: (Bundle.() -> Unit)? = null
    ): AnalyticsEvent<N, T, ST> {
        // Link clicks pass the caller's label and extend lambda through unchanged.
        val eventBasicData = EventBasicData(
            name = BaseEventName.Values.LINK_CLICK,
            action = BaseEventAction.Values.LINK,
            category = BaseEventCategory.Values.CLICKS
        )
        return AnalyticsEvent(
            eventBasic = eventBasicData,
            eventLabel = eventLabel,
            screenTracking = screenTracking,
            extend = extend
        )
    }

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> createClickSwipeEvent(
        screenTracking: FirebaseAnalyticsScreenTracking<N, T, ST>? = null,
    ): AnalyticsEvent<N, T, ST> {
        // The swipe event takes only screen tracking and passes neither a label nor an extend
        // lambda.
        val eventBasicData = EventBasicData(
            name = BaseEventName.Values.SWIPE,
            action = BaseEventAction.Values.SWIPE,
            category = BaseEventCategory.Values.CLICKS
        )
        return AnalyticsEvent(
            eventBasic = eventBasicData,
            screenTracking = screenTracking,
        )
    }

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> createClickOpenEvent(
        screenTracking: FirebaseAnalyticsScreenTracking<N, T, ST>? = null,
        extend: (Bundle.() -> Unit)? = null
    ): AnalyticsEvent<N, T, ST> {
        // The open-click event accepts an extend lambda but no label.
        val eventBasicData = EventBasicData(
            name = BaseEventName.Values.OPEN_CLICK,
            action = BaseEventAction.Values.OPEN,
            category = BaseEventCategory.Values.CLICKS
        )
        return AnalyticsEvent(
            eventBasic = eventBasicData,
            screenTracking = screenTracking,
            extend = extend
        )
    }

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> createClickCloseEvent(
        screenTracking: FirebaseAnalyticsScreenTracking<N, T, ST>? = null,
        eventLabel: String? = null,
        component: BaseEventComponent = BaseEventComponent.Values.ICON,
        withInteraction: Boolean = false,
        extend: (Bundle.() -> Unit)? = null
    ): AnalyticsEvent<N, T, ST> {
        val eventBasicData = EventBasicData(
            name = BaseEventName.Values.CLOSE_CLICK,
            action = BaseEventAction.Values.CLOSE,
            category = BaseEventCategory.Values.CLICKS
        )
        // The wrapping lambda runs on the event's Bundle in this order: undefined event value,
        // interaction flag, component, then the caller's extend. Because the caller's lambda runs
        // last, it can overwrite any of these; for example, extend = { withEventValue("x") }
        // replaces UNDEFINED with "x".
        return AnalyticsEvent(
            eventBasic = eventBasicData,
            eventLabel = eventLabel,
            screenTracking = screenTracking,
            extend = {
                withUndefinedEventValue()
                if (withInteraction) {
                    // Stores Int 1, while the else branch stores Boolean false, so the type under
                    // EVENT_NONINT depends on withInteraction.
                    withInteractionEventValue()
                } else {
                    withNonInteractionEventValue()
                }
                withEventComponent(component)
                extend?.invoke(this)
            }
        )
    }
}
