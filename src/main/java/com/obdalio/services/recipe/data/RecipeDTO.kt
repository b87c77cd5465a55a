/*
 * Single-field wrapper around an InfoItem<Recipe>, marked for Moshi adapter generation.
 */
package com.obdalio.services.recipe.data

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeDTO(
  val recipe: InfoItem<Recipe>
)
