/*
 * Wraps a Basket under a required data key, the envelope that BasketDataJsonAdapter decodes.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketData(
    val data: Basket
)
