/*
 * Holds one entry of the response's data list, whose children Moshi parses through
 * DataJsonAdapter.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "children")
    val children: List<FrontendContentPageEntity>
)
