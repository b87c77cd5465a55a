/*
 * Entry of a recipe list: its id, position, embedded recipe and both linking ids.
 */
package com.obdalio.services.recipe.data

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeListItem(
    val id: String,
    val orderIndex: Int,
    val recipe: Recipe,
    val recipeId: String,
    val recipeListId: String
)
