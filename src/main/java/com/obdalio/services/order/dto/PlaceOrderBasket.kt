package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

/**
 * Wraps the [BasketUsed] returned after placing an order.
 */
@JsonClass(generateAdapter = true)
data class PlaceOrderBasket(
    val data: BasketUsed
)
