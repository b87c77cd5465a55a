/*
 * Models the endpoint's top-level JSON object, whose data key holds the list of Data entries.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

const val FrontendContentPageResponseAdapterName = "FrontendContentPageResponseAdapter"

@JsonClass(generateAdapter = true)
data class FrontendContentPageResponse(
    @Json(name = "data") val data: List<Data>
)
