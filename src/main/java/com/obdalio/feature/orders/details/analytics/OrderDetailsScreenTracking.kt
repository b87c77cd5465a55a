/*
 * Builds order details analytics events with the inherited eventFactory and sends each one to
 * adapter.trackEvent. Opening the drop-down and clicking a button share one helper. It sets the
 * click text from resources plus undefined and non-interaction values, and callers add the
 * component, label and element level. Collapsing sends a close event labelled with the screen
 * name, and chat clicks send a bare named event.
 */
package com.obdalio.feature.orders.details.analytics

import android.content.res.Resources
import android.os.Bundle
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withElementLevel
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.order.analytics.OrderAnalyticsScreenTracking
import com.obdalio.services.order.analytics.OrderEventName
import com.obdalio.services.order.analytics.OrderScreenName
import com.obdalio.services.order.analytics.OrderScreenSubType
import com.obdalio.services.order.analytics.OrderScreenType

class OrderDetailsScreenTracking(private val resources: Resources) : OrderAnalyticsScreenTracking() {
    override val screenName: OrderScreenName
        get() = OrderScreenName.ORDER_DETAILS

    /**
     * Builds an open-click event for this screen. When extend is given, it runs after the shared
     * fields, so callers add their own component and label on top.
     */
    private fun createOrderDetailsClickEvent(
        clickText: Text,
        extend: (Bundle.() -> Unit)? = null
    ): AnalyticsEvent<OrderScreenName, OrderScreenType, OrderScreenSubType> =
        eventFactory.createClickOpenEvent(this) {
            withUndefinedEventValue()
            withNonInteractionEventValue()
            withClickText(clickText.getValue(resources).orEmpty().toString())

            extend?.invoke(this)
        }

    fun trackCollapsableStateChange(collapsed: Boolean, clickText: Text) {
        // True sends a close event labelled with the screen name. False goes through the
        // open-click helper labelled with the drop-down value. Both use element level 1.
        if (collapsed) {
            eventFactory.createClickCloseEvent(
                this,
                eventLabel = screenName.value,
                component = BaseEventComponent.Values.DROP_DOWN
            ) {
                withClickText(clickText.getValue(resources).orEmpty().toString())
                withElementLevel(1)
            }
        } else {
            createOrderDetailsClickEvent(clickText) {
                withEventComponent(BaseEventComponent.Values.DROP_DOWN)
                withEventLabel(BaseEventComponent.Values.DROP_DOWN.value)
                withElementLevel(1)
            }
        }.let(adapter::trackEvent)
    }

    fun trackButtonClick(clickText: Text) {
        createOrderDetailsClickEvent(clickText) {
            withEventComponent(BaseEventComponent.Values.BUTTON)
            withEventLabel(BaseEventComponent.Values.BUTTON.value)
        }.let(adapter::trackEvent)
    }

    /**
     * Carries only the event name and this screen, with no click text or component.
     */
    fun trackChatClick() {
        AnalyticsEvent(EventBasicData(OrderEventName.CHAT_BUTTON_CLICK), screenTracking = this)
            .let(adapter::trackEvent)
    }
}
