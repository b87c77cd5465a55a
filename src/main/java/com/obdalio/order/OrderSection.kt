/*
 * Groups order statuses into four sections, each pairing a fixed index with the list of statuses
 * it covers.
 */
package com.obdalio.order

import com.obdalio.services.order.dto.Order

enum class OrderSection(val index: Int, val statuses: List<Order.OrderStatus>) {
    /**
     * OPEN's statuses also decide which date getDateForOrderDetails shows.
     */
    OPEN(
        index = 0,
        statuses = listOf(
            Order.OrderStatus.OPEN,
            Order.OrderStatus.PROCESSING,
            Order.OrderStatus.READY_TO_DELIVER,
            Order.OrderStatus.READY_TO_PICKUP
        )
    ),
    /**
     * CLOSED is exactly the union of PAID's and CANCELLED's statuses, so one status can belong to
     * more than one section.
     */
    CLOSED(
        index = 1,
        statuses = listOf(
            Order.OrderStatus.COMPLETED,
            Order.OrderStatus.CANCELLED,
            Order.OrderStatus.UNKNOWN,
            Order.OrderStatus.REJECTED,
            Order.OrderStatus.UNCOLLECTED
        )
    ),
    PAID(
        index = 2,
        statuses = listOf(
            Order.OrderStatus.COMPLETED,
        )
    ),
    CANCELLED(
        index = 3,
        statuses = listOf(
            Order.OrderStatus.CANCELLED,
            Order.OrderStatus.UNKNOWN,
            Order.OrderStatus.REJECTED,
            Order.OrderStatus.UNCOLLECTED
        )
    )
}
