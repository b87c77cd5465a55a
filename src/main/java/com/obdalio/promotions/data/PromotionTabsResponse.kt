package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

/**
 * Contains information about promotion tabs.
 *
 * @param tabs A list of promotion tabs.
 */
@JsonClass(generateAdapter = true)
data class PromotionTabsResponse(
    val tabs: List<PromotionTab> = emptyList()
)
