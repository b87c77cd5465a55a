package com.obdalio.services.rating.data

import com.squareup.moshi.JsonClass

/**
 * Holds one integer rating read from the rating endpoint.
 */
@JsonClass(generateAdapter = true)
data class GetRatingDTO(
    val value: Int,
)
