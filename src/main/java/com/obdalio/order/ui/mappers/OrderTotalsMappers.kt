/*
 * Turns an order's nullable price data into an OrderTotals display model made of amounts formatted
 * without a currency symbol. Discounts and returned deposits are shown as negative amounts, and
 * missing prices fall back through orZeroPrice. The single-use-plastic surcharge line lists its
 * contributing products: mapToOrderSurchargeProducts filters the order's products and then calls
 * mapToOrderSurchargeProduct to format each one. The functions are pure and need no call order.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.order.orZeroPrice
import com.obdalio.order.ui.models.OrderDiscount
import com.obdalio.order.ui.models.OrderSurcharge
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderTotals
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.isNotZero

/**
 * hasSurcharges needs singleUsePlastic to be present and totalSurcharges to be above 0, while the
 * surcharges list checks only singleUsePlastic. So a zero plastic amount with a positive total
 * gives hasSurcharges true and an empty list. The list holds at most one SUP entry. subtotal falls
 * back to "" but productTotal uses orZeroPrice, and totalDeposits, depositsReturned and the VAT
 * fields stay null when their price is missing.
 */
fun Order.mapPricesToUi(): OrderTotals {
    return OrderTotals(
        subtotal = prices?.itemTotal?.formattedStringWithoutCurrencySymbol ?: "",
        hasProductDiscounts = prices?.itemDiscounts.isNotZero() && productDiscounts != null,
        totalProductDiscount = prices?.itemDiscounts?.getNegativeFormattedStringNoSymbol().orZeroPrice(),
        productDiscounts = productDiscounts?.filter { it.price.isNotZero() }?.map {
            // Product discounts with a zero price are filtered out before mapping, and each
            // remaining price is formatted as a negative amount. A null discount list becomes an
            // empty list.
            OrderDiscount(
                title = it.title,
                price = it.price?.getNegativeFormattedStringNoSymbol().orZeroPrice()
            )
        } ?: emptyList(),
        hasSurcharges = prices?.surcharges?.singleUsePlastic != null && prices?.surcharges?.totalSurcharges != null && (prices?.surcharges?.totalSurcharges?.amount ?: 0L) > 0,
        totalSurcharges = prices?.surcharges?.totalSurcharges?.formattedStringWithoutCurrencySymbol.orZeroPrice(),
        surcharges = listOfNotNull(
            prices?.surcharges?.singleUsePlastic?.takeIf { it.amount > 0 }
                ?.let { OrderSurcharge(it.formattedStringWithoutCurrencySymbol, OrderSurchargeType.SUP, orderProducts.mapToOrderSurchargeProducts()) }
        ),
        productTotal = prices?.subTotal?.formattedStringWithoutCurrencySymbol.orZeroPrice(),
        hasDeposits = prices?.totalDeposits.isNotZero(),
        totalDeposits = prices?.totalDeposits?.formattedStringWithoutCurrencySymbolOrZero,
        hasDepositsReturned = prices?.depositsReturned.isNotZero(),
        depositsReturned = prices?.depositsReturned?.getNegativeFormattedStringNoSymbol(),
        pickUpPointCost = prices?.pickupPointCost?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
        orderDiscounts = orderDiscounts?.filter { it.price.isNotZero() }?.map {
            // Order-level discounts follow the same rule as product discounts: zero prices are
            // dropped, the rest are shown negative, and a null list becomes empty.
            OrderDiscount(
                title = it.title,
                price = it.price?.getNegativeFormattedStringNoSymbol().orZeroPrice()
            )
        } ?: emptyList(),
        otherTotal = prices?.otherCostsTotal?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
        total = prices?.total?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
        totalVatHigh = prices?.totalVatHigh?.formattedStringWithoutCurrencySymbol,
        totalVatLow = prices?.totalVatLow?.formattedStringWithoutCurrencySymbol
    )
}

/**
 * Keeps products whose first SUP-typed surcharge is positive; a null or empty list, or no SUP
 * entry, counts as 0 and drops the product.
 */
fun List<OrderProduct>.mapToOrderSurchargeProducts(): List<OrderSurchargeProduct> = this
    .filter { (it.totalItemSurcharges?.firstOrNull { s -> s.type == ProductSurchargeType.SUP }?.value?.amount ?: 0) > 0 }
    .map {
        // Every product reaching this step has a positive first SUP entry, so the lookup repeated
        // in mapToOrderSurchargeProduct finds a value.
        it.mapToOrderSurchargeProduct()
    }

/**
 * Uses only the first SUP-typed entry and rebuilds a Price from its currency and its amount
 * converted to Long so the standard formatting applies. A missing entry falls back through
 * orZeroPrice.
 */
fun OrderProduct.mapToOrderSurchargeProduct(): OrderSurchargeProduct = OrderSurchargeProduct(
    title = product.title,
    price = (totalItemSurcharges
            ?.firstOrNull { it.type == ProductSurchargeType.SUP }
            ?.value
            ?.let { Price(it.currency, it.amount.toLong()).formattedStringWithoutCurrencySymbol }).orZeroPrice()
)
