/*
 * Links a recipe id to an order index that is kept as a String and defaults to "0".
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCategoryItemDTO(
    val recipeId: String,
    val orderIndex: String = "0"
)
