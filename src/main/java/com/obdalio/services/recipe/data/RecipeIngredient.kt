/*
 * Ingredient JSON model with a required name and optional quantity text.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeIngredient(
    val name: String,
    val quantity: String?,
)
