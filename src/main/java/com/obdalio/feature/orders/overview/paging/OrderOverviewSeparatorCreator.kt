/*
 * Decides which section header, if any, goes between two adjacent order rows. The decision uses
 * only the two orders' statuses and the status sets of the open and closed sections.
 */
package com.obdalio.feature.orders.overview.paging

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.overview.OrderItemViewModel
import com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel
import com.obdalio.order.OrderSection
import com.obdalio.services.order.dto.Order

class OrderOverviewSeparatorCreator {
    fun createSeparators(
        previousOrder: OrderItemViewModel?,
        nextOrder: OrderItemViewModel?
    ): ListItemViewModel? {
        val previousOrderStatus = previousOrder?.order?.status
        val nextOrderStatus = nextOrder?.order?.status

        // The open check runs first. A move from closed to open, or two rows in the same section,
        // gets no header.
        return when {
            shouldShowOpenSeparator(previousOrderStatus, nextOrderStatus) -> {
                OrderSectionHeaderViewModel(OrderSection.OPEN)
            }
            shouldShowCloseSeparator(previousOrderStatus, nextOrderStatus) -> {
                OrderSectionHeaderViewModel(OrderSection.CLOSED)
            }
            else -> null
        }
    }

    private fun shouldShowOpenSeparator(
        previousOrderStatus: Order.OrderStatus?,
        nextOrderStatus: Order.OrderStatus?
    ): Boolean {
        // An open header appears only before the first row, when there is no previous order.
        return previousOrderStatus == null && OrderSection.OPEN.statuses.contains(nextOrderStatus)
    }

    private fun shouldShowCloseSeparator(
        previousOrderStatus: Order.OrderStatus?,
        nextOrderStatus: Order.OrderStatus?
    ): Boolean {
        return when {
            previousOrderStatus == null && OrderSection.CLOSED.statuses
                .contains(nextOrderStatus) -> true
            // A closed header appears at the start of the list, or where an open order is followed
            // by a closed one.
            OrderSection.OPEN.statuses.contains(previousOrderStatus) && OrderSection.CLOSED.statuses
                .contains(nextOrderStatus) -> true
            else -> false
        }
    }
}
