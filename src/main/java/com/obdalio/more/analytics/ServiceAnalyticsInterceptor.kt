/*
 * Checks intercepted analytics events and turns image clicks whose label mentions the chat deep
 * link into a chat-click event through ServiceAnalytics.
 */
package com.obdalio.more.analytics

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsInterceptor

class ServiceAnalyticsInterceptor(
    private val serviceAnalytics: ServiceAnalytics
) : AnalyticsInterceptor {

    companion object {
        const val CHAT_DEEPLINK = "customerservicechat"
        private const val EVENT_NAME_TO_INTERCEPT = "image_click"
    }

    override fun intercept(eventName: String, eventBundle: Bundle) {
        if (eventName != EVENT_NAME_TO_INTERCEPT) return

        // If there is no label, nothing is tracked. The substring check accepts the deep link text
        // anywhere in the label.
        val eventLabel = eventBundle.getString("event_label") ?: return
        if (eventLabel.contains(CHAT_DEEPLINK)) {
            serviceAnalytics.trackChatClick()
        }
    }
}
