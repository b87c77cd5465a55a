package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

/**
 * Parsing fails if recipeId is absent or null, because it has no default.
 */
@JsonClass(generateAdapter = true)
data class RecipeFavoriteDTO(
  val recipeId: String
)
