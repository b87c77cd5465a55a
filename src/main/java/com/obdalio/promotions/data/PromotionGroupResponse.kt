/*
 * Holds decoded promotion groups, categories, promotions, optional ads and a strategy flag; only
 * promotions lacks a default, so the JSON must supply it.
 */
package com.obdalio.promotions.data

import com.obdalio.services.product.data.WeavableAds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionGroupResponse(

    val groups: List<PromotionGroup> = emptyList(),

    val categories: List<PromotionCategory> = emptyList(),

    val promotions: List<Promotion>,

    val advertisements: WeavableAds? = null,

    val promotion2023StrategyEnabled: Boolean = false
)
