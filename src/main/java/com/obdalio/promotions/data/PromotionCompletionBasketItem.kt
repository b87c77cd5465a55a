/*
 * Basket line where sku, quantity and unit all have defaults.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCompletionBasketItem(
    val sku: String = "",
    val quantity: Int = 1,
    val unit: String = "PIECES"
)
