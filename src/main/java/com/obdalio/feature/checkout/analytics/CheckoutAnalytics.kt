/*
 * Sends the three feedback-prompt outcomes (give feedback, later and never) as app events in the
 * feedback category. Unlike the screen-tracking classes beside it, it takes the Firebase adapter
 * through its constructor. It attaches no label, screen or extras, so these events carry only
 * name, action and category.
 */
package com.obdalio.feature.checkout.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventCategory

class CheckoutAnalytics(private val adapter: FirebaseAnalyticsAdapter) {

    /**
     * The three methods differ only in the action constant, and each call sends exactly one event.
     * They are independent and may be called in any order or more than once.
     */
    fun trackGiveFeedback() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    BaseEventName.Values.APP_EVENT,
                    CheckoutEventAction.GIVE_FEEDBACK,
                    CheckoutEventCategory.FEEDBACK
                )
            )
        )
    }

    fun trackGiveFeedbackLater() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    BaseEventName.Values.APP_EVENT,
                    CheckoutEventAction.GIVE_FEEDBACK_LATER,
                    CheckoutEventCategory.FEEDBACK
                )
            )
        )
    }

    fun trackNeverShowFeedback() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    BaseEventName.Values.APP_EVENT,
                    CheckoutEventAction.NEVER_GIVE_FEEDBACK,
                    CheckoutEventCategory.FEEDBACK
                )
            )
        )
    }
}
