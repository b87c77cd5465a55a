/*
 * Wraps the segments returned under the results field; only the first entry is read.
 */
package com.obdalio.services.segmentation.data.api

import com.obdalio.services.segmentation.data.CustomerSegment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSegmentResponse(
    @Json(name = "results") val results: List<CustomerSegment>
)
