/*
 * Rebuilds the prices section for an order. It refills the shared OrderPricesViewModel's adapter
 * with the builder's rows, then returns a header that carries that view model as its only
 * expandable child, along with the totals and paid state.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.order.OrderSection
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Prices

class PricesSection(
    private val builder: PricesSectionBuilder,
    private val orderPrices: OrderPricesViewModel = OrderPricesViewModel(),
) : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel {
        val subItems: List<ListItemViewModel> = listOf(orderPrices)

        // The same OrderPricesViewModel instance is reused across builds, so each call replaces
        // the previous rows rather than adding to them.
        orderPrices.dataAdapter.reset(builder.buildPriceSection(order))

        // A null order.prices falls back to a default Prices, as the builder also does.
        return PricesSectionHeaderViewModel(
            expandableSectionItems = subItems,
            prices = order.prices ?: Prices(),
            leftToPay = order.leftToPay,
            isOrderPaid = order.status in OrderSection.PAID.statuses
        )
    }
}
