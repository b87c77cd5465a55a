/*
 * Checkout result: order details plus an optional unavailable-products list that defaults to null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOrderResponse(
    val order: OrderDetailsResponseData,
    val unavailableProducts: List<UnavailableProduct>? = null,
)
