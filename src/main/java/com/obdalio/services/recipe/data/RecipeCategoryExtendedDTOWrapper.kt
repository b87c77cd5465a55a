/*
 * Pairs an Int total with a list of RecipeCategoryExtendedDTO items, and JSON input must supply
 * both.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCategoryExtendedDTOWrapper(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<RecipeCategoryExtendedDTO>
)
