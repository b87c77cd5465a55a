package com.obdalio.promotions.data

import com.squareup.moshi.JsonClass

/**
 * Image of a promotion or of one of its badges; the url is required.
 */
@JsonClass(generateAdapter = true)
data class PromotionImage(
    val url: String
)
