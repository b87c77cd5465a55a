/*
 * Holds one image entry: a required file reference plus optional alt text and link URL.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageImage(
    val fileReference: String,
    val alt: String?,
    val linkURL: String?
) : ContentPageObject {
    companion object {
        const val TYPE = "image"
    }
}
