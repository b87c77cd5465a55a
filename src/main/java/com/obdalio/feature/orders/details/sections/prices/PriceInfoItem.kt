/*
 * Describes each row of an order's price breakdown as an immutable value carrying its label,
 * amount and layout spacing. Each subclass fixes its own title, bold and large-text flags and top
 * and bottom margins. It fills exactly one of value or discountValue, so a renderer can show
 * ordinary amounts and discounts differently.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.views.Margin

sealed class PriceInfoItem(
    val title: Text,
    val bold: Boolean = false,
    val largeText: Boolean = false,
    val value: String? = null,
    val discountValue: String? = null,
    val top: Margin = Margin.NONE,
    val bottom: Margin = Margin.NONE
) {

    /**
     * Only this item builds its title from a caller-supplied string rather than a string resource;
     * its price goes to discountValue.
     */
    data class OrderDiscountItem(val text: String, val price: String) : PriceInfoItem(Text.of(text), discountValue = price, top = Margin.X_SMALL)

    data class TaxHighItem(val price: String, val bottomMargin: Margin) : PriceInfoItem(Text.of(R.string.order_prices_tax_high), value = price, bottom = bottomMargin)

    data class TaxLowItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_tax_low), value = price, bottom = Margin.LARGE)

    /**
     * withBottomMargin true gives Margin.MEDIUM below the row, false gives Margin.NONE.
     */
    data class OrderingCostItem(val price: String, val withBottomMargin: Boolean) : PriceInfoItem(Text.of(R.string.order_prices_ordering_cost), value = price,
        bottom = if (withBottomMargin) Margin.MEDIUM else Margin.NONE)

    data class ProductsSubtotalItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_subtotal_products),
        value = price, bottom = Margin.X_SMALL)

    data class ProductsDiscountItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_discount_products),
        discountValue = price, bottom = Margin.SMALL)

    data class DepositReturnedItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_deposit_returned), value = price, bottom = Margin.X_SMALL)

    /**
     * isOpenOrder true labels the row as a deposit; false labels it as a deposit already paid.
     */
    data class DeliveredDepositsItem(val price: String, val isOpenOrder: Boolean) : PriceInfoItem(
        if (isOpenOrder){
            Text.of(R.string.order_prices_deposit)
        } else {
            Text.of(R.string.order_prices_deposit_paid)
        }, value = price, bottom = Margin.X_SMALL)

    /**
     * The unnamed true fills the second constructor parameter, bold.
     */
    data class ProductsTotalItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_total_products),
        true, value = price, top = Margin.SMALL, bottom = Margin.MEDIUM)

    data class SuperchargeItem(val price: String) : PriceInfoItem(Text.of(R.string.order_surcharge_title_sup),
        value = price, bottom = Margin.X_SMALL)

    /**
     * isPaid chooses between the paid and to-pay labels; this is the only item with largeText set.
     */
    data class TotalItem(val isPaid: Boolean, val price: String) : PriceInfoItem(
        if(isPaid) Text.of(R.string.order_prices_total_paid) else Text.of(R.string.order_prices_total_to_pay), bold = true, value = price,
        largeText = true, top = Margin.MEDIUM, bottom = Margin.MEDIUM)

    /**
     * As in ProductsTotalItem, the positional true makes this row bold.
     */
    data class OtherTotalItem(val price: String) : PriceInfoItem(Text.of(R.string.order_prices_other_total), true, value = price, top = Margin.SMALL, bottom = Margin.MEDIUM)
}
