/*
 * Request body carrying basket items, empty by default.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCompletionRequest(
        val basketItems: List<PromotionCompletionBasketItem> = listOf()
)
