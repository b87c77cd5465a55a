package com.obdalio.services.rating.data

import com.squareup.moshi.JsonClass

/**
 * Request body for upsertRating; its JSON field is score, not value.
 */
@JsonClass(generateAdapter = true)
data class PutRatingDTO(
    val score: Int,
)
