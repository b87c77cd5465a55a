/*
 * Holds one promotion's progress toward fulfilment as decoded from JSON: quantities and prices
 * required and remaining, times fulfilled, basket SKUs, display texts and image lists keyed by
 * string.
 */
package com.obdalio.promotions.data

import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, and absent JSON fields keep their defaults, so prices fall back to
 * zero in EUR.
 */
@JsonClass(generateAdapter = true)
data class PromotionCompletionResponse(
    val promotionId: String = "",
    val type: String = "",
    val requiredQuantityToFulfilPromotion: Int = 0,
    val remainingQuantityToFulfilPromotion: Int = 0,
    val requiredValueToFulfilPromotion: PromotionCompletionPrice = PromotionCompletionPrice("0", "EUR"),
    val remainingValueToFulfilPromotion: PromotionCompletionPrice = PromotionCompletionPrice("0", "EUR"),
    val timesPromotionFulfilled: Int = 0,
    val skusInBasket: List<String> = emptyList(),
    val goal: String = "",
    val title: String = "",
    val subtitle: String = "",
    val productImages: Map<String, List<ImageInfoItem>> = emptyMap(),
)
