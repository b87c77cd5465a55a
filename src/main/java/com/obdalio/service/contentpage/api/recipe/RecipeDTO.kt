/*
 * Response body wrapping the recipe in an InfoItem. Moshi generates its JSON adapter.
 */
package com.obdalio.service.contentpage.api.recipe

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeDTO(
    val recipe: InfoItem<Recipe>
)
