/*
 * A titled group of promotions; JSON must supply id and promotions, while the other fields have
 * defaults.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCategory(
    val id: String,
    val title: String = "",
    val subtitle: String = "",
    val promotions: List<Promotion>,
    val isStackableDealbackCategory: Boolean = false,
)
