/*
 * Holds one hero banner's content: required title, image URL, title element and text colour, plus
 * optional text and up to two buttons.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageHeroBanner(
    val title: String,
    val text: String?,
    val imageURL: String,
    val titleElement: String,
    val textColor: String,
    val primaryButton: HeroBannerButton?,
    val secondaryButton: HeroBannerButton?
) : ContentPageObject {
    companion object {
        const val TYPE = "herobanner"
    }
}
