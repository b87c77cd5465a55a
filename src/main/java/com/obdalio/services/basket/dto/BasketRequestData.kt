package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

/**
 * Wraps the basket of a basket request.
 */
@JsonClass(generateAdapter = true)
data class BasketRequestData(
    val data: BasketRequestBasket
)
