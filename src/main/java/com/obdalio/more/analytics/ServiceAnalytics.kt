/*
 * Builds events for the customer service screen and passes them to the injected adapter. Each
 * method sends one event, named from ServiceEventName and tagged with CustomerServiceScreen.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter

class ServiceAnalytics(
    private val tracker: FirebaseAnalyticsAdapter
) {
    fun trackCustomerServiceView() {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = ServiceEventName.CUSTOMER_SERVICE_VIEW,
                ),
                screenTracking = CustomerServiceScreen
            )
        )
    }

    /**
     * ServiceAnalyticsInterceptor calls this when an intercepted image click has a label that
     * contains the chat deep link.
     */
    fun trackChatClick() {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = ServiceEventName.CHAT_BUTTON_CLICK,
                ),
                screenTracking = CustomerServiceScreen
            )
        )
    }
}
