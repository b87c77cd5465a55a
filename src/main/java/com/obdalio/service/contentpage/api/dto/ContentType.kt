package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.Json

/**
 * What a recipe wrapper shows: the recipe cards it carries, or the user's favourite recipes.
 */
enum class ContentType {
    @Json(name = "cards")
    CARDS,

    @Json(name = "favorites")
    FAVORITES
}
