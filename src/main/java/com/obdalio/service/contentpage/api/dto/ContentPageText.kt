package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

/**
 * A block of text; text must be present.
 */
@JsonClass(generateAdapter = true)
data class ContentPageText(
    val text: String
) : ContentPageObject {
    companion object {
        const val TYPE = "text"
    }
}
