/*
 * Content page link item with a required title and button URL and an optional image URL.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageRowLink(
    val title: String,
    val buttonURL: String,
    val imageURL: String? = null
) : ContentPageObject {
    companion object {
        const val TYPE = "rowlink"
    }
}
