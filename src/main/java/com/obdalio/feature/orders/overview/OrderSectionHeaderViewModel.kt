/*
 * A list header row that names the section of orders below it.
 */
package com.obdalio.feature.orders.overview

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.libraries.l10n.R as JumboR
import com.obdalio.order.OrderSection

class OrderSectionHeaderViewModel(orderSection: OrderSection) : ListItemViewModel {
    override val layoutId: Int = R.layout.item_order_section_header
    /**
     * Only OPEN gets its own title. PAID, CANCELLED and CLOSED share the closed header, so headers
     * for those sections compare equal in both diff checks below.
     */
    val headerTitle: Int = when (orderSection) {
        OrderSection.OPEN -> JumboR.string.header_open_orders
        OrderSection.PAID, OrderSection.CANCELLED, OrderSection.CLOSED -> JumboR.string.header_closed_orders
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderSectionHeaderViewModel && newItem.headerTitle == headerTitle

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderSectionHeaderViewModel && newItem.headerTitle == headerTitle
}
