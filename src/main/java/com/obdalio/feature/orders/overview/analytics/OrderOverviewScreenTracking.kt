/*
 * Sends analytics events for the order overview screen, tagged with the ORDERS_OVERVIEW screen
 * name. Taps on order details and on the empty-state button share one click path. It builds a
 * click-open event marked as a non-interaction button event, with a label and click text. Chat
 * taps skip that path and send a bare CHAT_BUTTON_CLICK event. The adapter and eventFactory come
 * from the base tracking class.
 */
package com.obdalio.feature.orders.overview.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.order.analytics.OrderAnalyticsScreenTracking
import com.obdalio.services.order.analytics.OrderEventName
import com.obdalio.services.order.analytics.OrderScreenName

class OrderOverviewScreenTracking : OrderAnalyticsScreenTracking() {
    override val screenName: OrderScreenName = OrderScreenName.ORDERS_OVERVIEW
    /**
     * The label is fixed, and the tapped order's date becomes the click text.
     */
    fun trackOpenOrderDetails(orderDate: String) =
        trackClick(eventLabel = "open my order", clickText = orderDate)

    /**
     * The button text serves as both the event label and the click text.
     */
    fun trackEmptyStateButton(buttonText: String) =
        trackClick(eventLabel = buttonText, clickText = buttonText)

    private fun trackClick(eventLabel: String, clickText: String) {
        adapter.trackEvent(
            eventFactory.createClickOpenEvent(this) {
                withUndefinedEventValue()
                withNonInteractionEventValue()
                withEventComponent(BaseEventComponent.Values.BUTTON)
                withEventLabel(eventLabel)
                withClickText(clickText)
            },
        )
    }

    /**
     * Carries only the event name and this screen, with no button component, label or click text.
     */
    fun trackChatClick() =
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    OrderEventName.CHAT_BUTTON_CLICK,
                ),
                screenTracking = this,
            ),
        )
}
