/*
 * A badge: a type string plus its image, both required.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionBadge(
    val type: String,
    val image: PromotionImage,
)
