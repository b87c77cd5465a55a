/*
 * Wraps a recipe list in an InfoItem under the single required key "recipes".
 */
package com.obdalio.services.recipe.data

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesDTO(
    val recipes: InfoItem<List<Recipe>>
)
