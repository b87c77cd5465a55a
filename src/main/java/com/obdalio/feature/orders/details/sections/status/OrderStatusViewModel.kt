/*
 * Wraps an OrderDetailStatus as a list item drawn with item_order_status. When diffing, only the
 * very same instance counts as the same item.
 */
package com.obdalio.feature.orders.details.sections.status

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R

class OrderStatusViewModel(
    val orderStatus: OrderDetailStatus,
) : ListItemViewModel {
    override val layoutId: Int = R.layout.item_order_status

    /**
     * This class does not override equals, so the first check passes only for the same instance,
     * which makes the cast safe to follow.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem == this && (newItem as OrderStatusViewModel).orderStatus == orderStatus

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
}
