/*
 * Wraps the legacy promotion tabs, decoded by PromotionOverviewJsonAdapter.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionOverview(val tabs: List<PromotionTabLegacy>)
