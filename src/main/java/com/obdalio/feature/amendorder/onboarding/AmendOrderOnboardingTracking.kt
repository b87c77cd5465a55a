/*
 * Sends one message-impression analytics event for the amend-order onboarding screen through the
 * Firebase adapter. The event uses the message-impression name and action in the messages category
 * and takes the title as its label. Its extras carry the undefined and non-interaction event
 * values, the message title and text, and the fixed type below.
 */
package com.obdalio.feature.amendorder.onboarding

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.amendorder.analytics.Values

/**
 * Message type sent with every onboarding impression.
 */
private const val OnboardingMessageType = "onboarding"

class AmendOrderOnboardingTracking(private val tracker: FirebaseAnalyticsAdapter) {

    /**
     * The title is sent twice, as the event label and as the title extra.
     */
    fun trackOnboarding(title: String, text: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.MESSAGE_IMPRESSION,
                    action = BaseEventAction.Values.MESSAGE_IMPRESSION,
                    category = BaseEventCategory.Values.MESSAGES
                ),
                eventLabel = title,
                extras = bundleOf()
                    .withUndefinedEventValue()
                    .withNonInteractionEventValue()
                    .withAnalyticsExtra(Values.MESSAGE_TITLE, title)
                    .withAnalyticsExtra(Values.MESSAGE_TEXT, text)
                    .withAnalyticsExtra(Values.MESSAGE_TYPE, OnboardingMessageType)
            )
        )
    }
}
