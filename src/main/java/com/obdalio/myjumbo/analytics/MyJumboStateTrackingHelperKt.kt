/*
 * Translates order statuses and delivery communication states into the DeliveryState values passed
 * to setScreenState. Order statuses not listed return null, so callers must handle having no
 * screen state, while every delivery communication state yields a value.
 */
@file:JvmName("MyJumboStateTrackingHelperKt")

package com.obdalio.myjumbo.analytics

import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper.DeliveryState
import com.obdalio.myjumbo.analytics.MyJumboStateTrackingHelper.DeliveryState.*
import com.obdalio.myjumbo.delivery.DeliveryCommunicationState
import com.obdalio.myjumbo.delivery.DeliveryCommunicationState.*

fun MyJumboStateTrackingHelper.Companion.relevantOrderStatusToDeliveryState(status: OrderStatus): DeliveryState? = when(status) {
    OrderStatus.OPEN -> OPEN_ORDER
    OrderStatus.PROCESSING -> ORDER_IN_PROGRESS
    // Delivery and pickup share one screen state.
    OrderStatus.READY_TO_DELIVER, OrderStatus.READY_TO_PICKUP -> ORDER_READY
    OrderStatus.COMPLETED -> QUICK_ORDER
    OrderStatus.CANCELLED -> START_ORDERING
    else -> null
}

/**
 * Any state not matched explicitly ends up undetermined, the same as UNKNOWN.
 */
fun MyJumboStateTrackingHelper.Companion.deliveryCommunicationStateToDeliveryState(deliveryCommunicationState: DeliveryCommunicationState): DeliveryState = when(deliveryCommunicationState) {
    EARLY -> MESSAGE_DELIVERY_TOO_EARLY
    ON_TIME -> MESSAGE_DELIVERY_ON_TIME
    LATE -> MESSAGE_DELIVERY_TOO_LATE
    OUT_OF_SLOT -> MESSAGE_DELIVERY_OUT_OF_SLOT
    PLANNED_TOMORROW, PLANNED_TODAY -> MESSAGE_DELIVERY_TIMESLOT
    UNKNOWN -> MESSAGE_DELIVERY_UNDETERMINED
    else -> MESSAGE_DELIVERY_UNDETERMINED
}
