/*
 * Adds the date and time row to the order details list. It is visible when the order has either
 * delivery or pickup data. The row uses a clock icon, the formatted date as title and the slot
 * time as subtitle.
 */
package com.obdalio.feature.orders.details.sections.delivery

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.libraries.resources.R
import com.obdalio.order.getDateForOrderDetails
import com.obdalio.order.getOrderSlotTime
import com.obdalio.services.order.dto.Order

class DeliveryDateSection : OrderDetailsSection {

    /**
     * Elvis binds tighter than !=, so this reads (delivery ?: pickup) != null.
     */
    override fun isVisible(order: Order): Boolean = order.delivery ?: order.pickup != null

    override fun build(order: Order): ListItemViewModel {
        val orderTime = order.getOrderSlotTime()
        val orderDate = order.getDateForOrderDetails()

        return SimpleOrderDetailsListItemViewModel(
            itemIcon = R.drawable.ic_clock,
            itemTitle = orderDate,
            itemSubtitle = orderTime
        )
    }
}
