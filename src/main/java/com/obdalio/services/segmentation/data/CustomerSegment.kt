/*
 * Holds one customer segment, a key and its value, parsed from JSON by a generated Moshi adapter.
 */
package com.obdalio.services.segmentation.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSegment(
    @Json(name = "segmentKey") val segmentKey: String,
    @Json(name = "segmentValue") val segmentValue: String
)
