/*
 * Content page recipe block with optional cards and display or search settings; contentType is its
 * only required field, which the generated Moshi adapter enforces.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageRecipeWrapper(
    val recipeCards: List<ContentPageRecipeCard>?,
    val displayType: String? = null,

    val maxResults: Int? = null,
    val filters: List<String>? = null,
    val searchTerm: String? = null,
    val contentType: ContentType,
) : ContentPageObject {
    companion object {
        const val TYPE = "recipewrapper"
        const val DISPLAY_TYPE_CAROUSEL = "carousel"
    }
}
