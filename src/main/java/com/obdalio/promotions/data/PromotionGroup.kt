/*
 * Promotion group data; missing categories or promotions default to empty lists.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionGroup(
    val title: String,
    val categories: List<PromotionCategory> = emptyList(),
    val promotions: List<Promotion> = emptyList()
)
