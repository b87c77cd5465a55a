/*
 * Holds one promotion decoded from JSON by a Moshi-generated adapter; id, title, description and
 * both dates must be present.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The four lists default to empty and isSponsored to false, so the JSON may omit them.
 */
@JsonClass(generateAdapter = true)
data class Promotion(
    val id: String,
    val title: String,
    val subtitle: String?,
    val disclaimer: PromotionDisclaimerType?,
    val offlineText: String?,
    val description: String,
    val image: PromotionImage?,
    val startDate: Date,
    val endDate: Date,
    val primaryBadges: List<PromotionBadge> = emptyList(),
    val secondaryBadges: List<PromotionBadge> = emptyList(),
    val tags: List<String> = emptyList(),
    val products: List<String> = emptyList(),
    val isSponsored: Boolean = false,
)
