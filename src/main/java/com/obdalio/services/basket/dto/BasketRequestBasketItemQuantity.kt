package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

/**
 * The quantity of an item in a basket request.
 */
@JsonClass(generateAdapter = true)
data class BasketRequestBasketItemQuantity(
    val amount: Int,
    val unit: String
)
