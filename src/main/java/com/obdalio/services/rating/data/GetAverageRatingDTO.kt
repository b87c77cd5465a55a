package com.obdalio.services.rating.data

import com.squareup.moshi.JsonClass

/**
 * Carries the mean rating as a Double and how many ratings it covers.
 */
@JsonClass(generateAdapter = true)
data class GetAverageRatingDTO(
    val value: Double,
    val count: Int,
)
