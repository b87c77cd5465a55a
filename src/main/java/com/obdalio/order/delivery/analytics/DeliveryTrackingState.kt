/*
 * Turns the relevant order, or the lack of one, into a delivery state whose string value describes
 * the screen state. With no order the result is START_ORDERING. Otherwise the order status decides
 * the state, and statuses with no mapping yield null.
 */
package com.obdalio.order.delivery.analytics

import com.obdalio.services.order.dto.Order
import org.koin.core.component.KoinComponent

class DeliveryTrackingState : KoinComponent {
    /**
     * getDeliveryState never returns any of the MESSAGE_DELIVERY values.
     */
    enum class DeliveryState(val screenStateValue: String) {
        START_ORDERING("start ordering"),
        OPEN_ORDER("open order"),
        ORDER_IN_PROGRESS("order in progress"),
        QUICK_ORDER("quick order"),
        ORDER_READY("order ready"),
        MESSAGE_DELIVERY_TIMESLOT("message delivery timeslot"),
        MESSAGE_DELIVERY_ON_TIME("message delivery on time"),
        MESSAGE_DELIVERY_TOO_LATE("message delivery too late"),
        MESSAGE_DELIVERY_TOO_EARLY("message delivery too early"),
        MESSAGE_DELIVERY_OUT_OF_SLOT("message delivery out of slot"),
        MESSAGE_DELIVERY_UNDETERMINED("message delivery undetermined"),
    }

    fun getDeliveryState(relevantOrder: Order?) =
        if (relevantOrder == null) {
            DeliveryState.START_ORDERING
        } else {
            relevantOrderStatusToDeliveryState(relevantOrder.status)
        }

    /**
     * Statuses that are not listed, such as REJECTED or UNCOLLECTED, return null. Callers of
     * getDeliveryState must handle null even when an order exists.
     */
    private fun relevantOrderStatusToDeliveryState(status: Order.OrderStatus): DeliveryState? =
        when (status) {
            Order.OrderStatus.OPEN -> DeliveryState.OPEN_ORDER
            Order.OrderStatus.PROCESSING -> DeliveryState.ORDER_IN_PROGRESS
            Order.OrderStatus.READY_TO_DELIVER, Order.OrderStatus.READY_TO_PICKUP -> DeliveryState.ORDER_READY
            Order.OrderStatus.COMPLETED -> DeliveryState.QUICK_ORDER
            Order.OrderStatus.CANCELLED -> DeliveryState.START_ORDERING
            else -> null
        }
}
