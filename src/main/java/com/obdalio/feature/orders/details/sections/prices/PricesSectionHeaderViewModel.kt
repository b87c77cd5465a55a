/*
 * Header row of the prices section. It shows the amount left to pay, an optional total discount
 * and the paid or open state, and holds the expandable child rows built by PricesSection.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableItemName
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableViewModel
import com.obdalio.order.orZeroPrice
import com.obdalio.services.order.dto.Prices
import com.obdalio.services.product.data.Price
import com.obdalio.uicomponent.interfaces.ItemClickable

class PricesSectionHeaderViewModel(
    override val expandableSectionItems: List<ListItemViewModel>,
    prices: Prices = Prices(),
    leftToPay: Price? = null,
    private val isOrderPaid: Boolean,
) : OrderDetailsExpandableViewModel(), ItemClickable {

    /**
     * The header total is the amount left to pay, not a price from Prices.
     */
    val totalPrice = leftToPay?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice()
    /**
     * This stays null when totalDiscounts is null, which hides the discount below.
     */
    val discount = prices.totalDiscounts?.formattedStringWithoutCurrencySymbol
    /**
     * The discount is shown only for a non-null, non-empty formatted string.
     */
    val discountVisible = discount.isNullOrEmpty().not()

    override val layoutId: Int
        get() = R.layout.item_order_prices_section_header

    /**
     * Any other prices header counts as the same item, and contents compare equal when the total,
     * discount and paid state match.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is PricesSectionHeaderViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is PricesSectionHeaderViewModel &&
            newItem.totalPrice == totalPrice &&
            newItem.discount == discount &&
            newItem.isOrderPaid == isOrderPaid
    }

    /**
     * The paid flag picks which expandable name the header reports, PRICES_PAID or PRICES_OPEN.
     */
    override val expandableItemName: OrderDetailsExpandableItemName
        get() = if (isOrderPaid) {
            OrderDetailsExpandableItemName.PRICES_PAID
        } else {
            OrderDetailsExpandableItemName.PRICES_OPEN
        }
}
