package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

/**
 * The favourite items; items must be present, an empty array is accepted.
 */
@JsonClass(generateAdapter = true)
data class Data(
        val items: List<Item>
)
