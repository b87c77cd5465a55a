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
 * Subtotal falls back to "" while deposits, returned deposits and VAT amounts stay null without
 * prices. Only single-use plastic is listed as a surcharge, at most once, and only with a positive
 * amount.
 */
fun Order.mapPricesToUi(): OrderTotals {
    return OrderTotals(
        subTotalPaid = prices?.itemTotal?.formattedStringWithoutCurrencySymbol ?: "",
        isDiscountDisplayed = isNotZero(prices?.itemDiscounts) && productDiscounts != null,
        totalDiscount = orZeroPrice(prices?.itemDiscounts?.negativeFormattedStringNoSymbol),
        productDiscounts = productDiscounts?.filter { isNotZero(it.price) }?.map {
            // Zero-priced discounts are dropped and a null list maps to empty; the discount flag
            // also needs productDiscounts non-null.
            OrderDiscount(
                title = it.title,
                price = orZeroPrice(it.price?.negativeFormattedStringNoSymbol)
            )
        } ?: emptyList(),
        isTotalSurchargeSectionShown = prices?.surcharges?.singleUsePlastic != null && prices?.surcharges?.totalSurcharges != null && (prices?.surcharges?.totalSurcharges?.amount ?: 0L) > 0,
        totalSurcharges = orZeroPrice(prices?.surcharges?.totalSurcharges?.formattedStringWithoutCurrencySymbol),
        surcharges = listOfNotNull(
            prices?.surcharges?.singleUsePlastic?.takeIf { it.amount > 0 }
                ?.let { OrderSurcharge(it.formattedStringWithoutCurrencySymbol, OrderSurchargeType.SUP, orderProducts.mapToOrderSurchargeProducts()) }
        ),
        subTotalExtra = orZeroPrice(prices?.subTotal?.formattedStringWithoutCurrencySymbol),
        isDepositDisplayed = isNotZero(prices?.totalDeposits),
        deposits = prices?.totalDeposits?.formattedStringWithoutCurrencySymbolOrZero,
        isDepositReturnedDisplayed = isNotZero(prices?.depositsReturned),
        depositReturned = prices?.depositsReturned?.negativeFormattedStringNoSymbol,
        deliveryCost = orZeroPrice(prices?.pickupPointCost?.formattedStringWithoutCurrencySymbolOrZero),
        orderDiscounts = orderDiscounts?.filter { isNotZero(it.price) }?.map {
            OrderDiscount(
                title = it.title,
                price = orZeroPrice(it.price?.negativeFormattedStringNoSymbol)
            )
        } ?: emptyList(),
        otherCostsTotal = orZeroPrice(prices?.otherCostsTotal?.formattedStringWithoutCurrencySymbolOrZero),
        totalCosts = orZeroPrice(prices?.total?.formattedStringWithoutCurrencySymbolOrZero),
        priceObtainingVatHigh = prices?.totalVatHigh?.formattedStringWithoutCurrencySymbol,
        priceObtainingVatLow = prices?.totalVatLow?.formattedStringWithoutCurrencySymbol
    )
}

/**
 * Keeps products whose first listed surcharge, of any type, is positive; a null or empty list
 * counts as 0 and drops the product.
 */
fun List<OrderProduct>.mapToOrderSurchargeProducts(): List<OrderSurchargeProduct> = this
    .filter { (it.totalItemSurcharges?.firstOrNull()?.value?.amount ?: 0) > 0 }
    .map {
        it.mapToOrderSurchargeProduct()
    }

/**
 * Shows the first SUP-typed surcharge, not necessarily the first entry; with none, orZeroPrice
 * gets null. The amount goes through toLong() to build a Price.
 */
fun OrderProduct.mapToOrderSurchargeProduct(): OrderSurchargeProduct = OrderSurchargeProduct(
    productTitle = product.title,
    value = orZeroPrice(
        totalItemSurcharges
            ?.firstOrNull { it.type == ProductSurchargeType.SUP }
            ?.value
            ?.let { Price(it.currency, it.amount.toLong()).formattedStringWithoutCurrencySymbol }
    )
)
