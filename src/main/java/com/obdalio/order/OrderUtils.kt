/*
 * Extension helpers that derive product counts, a fallback zero price and display dates for
 * orders. The date helpers choose between the slot, delivery, pickup, pickedUp and created
 * timestamps.
 */
package com.obdalio.order

import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.order.getOrderDate
import com.obdalio.services.order.getSlotTime
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.QuantityUnit

fun Order.getProductCount() = orderProducts.fold(0) { sum, product ->
    sum + product.getProductQuantity()
}

fun Order.getReplacedProductCount() =
    substitutedProducts.map { it.replacementProduct }.fold(0) { sum, product ->
        sum + product.getProductQuantity()
    }

/**
 * A product measured in grams counts as one item. Any other product counts as its amount divided
 * by its step, so amount 6 with step 2 gives 3.
 */
fun OrderProduct.getProductQuantity() = if (quantity.unit == QuantityUnit.GRAMS.unit) {
    1
} else {
    (quantity.amount / quantity.amountStep)
}

fun String?.orZeroPrice() =
    if (this.isNullOrEmpty()) Price("EUR",0).formattedStringWithoutCurrencySymbolOrZero else this

fun Order.getDateForOrderDetails(): String {
    return if (OrderSection.OPEN.statuses.contains(status)) {
        getOrderDate()
    } else {
        getOrderTime("EEEE d MMMM")
    }
}

fun Order.getOrderTime(pattern: String) = DateFormatUtil.formatDateToString(
    if (isHomeDelivery) {
        this.delivery?.date
    } else {
        this.pickup?.date
    } ?: if (this.pickedUp > 0) this.pickedUp else this.created, pattern
)

fun Order.getOrderSlotTime() = getSlotTime() ?: getOrderTime("HH:mm")
