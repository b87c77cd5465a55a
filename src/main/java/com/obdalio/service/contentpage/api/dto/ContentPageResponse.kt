/*
 * Top-level content page payload wrapping a required list of ContentPageObject items.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageResponse(
    val data: List<ContentPageObject>
)
