package com.obdalio.services.order.dto

import com.obdalio.services.product.data.copy
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.UnitPrice
import com.squareup.moshi.JsonClass

/**
 * Outer layer of the JSON shape {"order": {"data": ...}}.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsResponse(val order: OrderDetailsResponseData)

/**
 * Function creates a new instance of [OrderProduct] with [quantity].
 * Also this function create a new [ProductListItem] instance with [prices]
 * Function take in consideration [wasRemoved] value to
 * subtract if the products is being removed otherwise keeps same
 */
internal fun OrderProduct.withNewQuantityAndPriceAmount(wasRemoved: Boolean): OrderProduct {
    // When wasRemoved is true the amount is negated; otherwise it is kept unchanged.
    var newQuantity = quantity.copy(amount = quantity.amount)
    if (wasRemoved) {
        newQuantity = quantity.copy(amount = -quantity.amount)
    }
    // If product.prices is null, the safe call leaves prices null and no unit price is built. The
    // unit falls back to "piece" when none is set.
    val newOrderProductListItem = product.copy(
            prices = product.prices?.copy(
                    unitPrice = UnitPrice(
                            product.prices?.unitPrice?.unit ?: "piece",
                            price = Price(
                                    "EUR",
                                    calculateSubtractedAmount()
                            )
                    )
            )
    )
    return copy(product = newOrderProductListItem, quantity = newQuantity)
}
