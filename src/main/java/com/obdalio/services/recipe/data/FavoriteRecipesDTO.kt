/*
 * Holds favorite recipe list items, read from the JSON key "items", plus a total count.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRecipesDTO(

	@Json(name="items")
	val recipeListItems: List<RecipeListItem>,

	val total: Int
)
