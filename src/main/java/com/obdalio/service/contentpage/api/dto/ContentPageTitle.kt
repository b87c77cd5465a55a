/*
 * A data class with required title and titleElement strings, an optional linkURL, and the TYPE
 * constant "title".
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageTitle(
    val title: String,
    val titleElement: String,
    val linkURL: String?
) : ContentPageObject {
    companion object {
        const val TYPE = "title"
    }
}
