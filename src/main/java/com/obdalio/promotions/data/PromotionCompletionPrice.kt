/*
 * Price as amount text and currency, both with defaults.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCompletionPrice(
    val amount: String = "0",
    val currency: String = "EUR"
)
