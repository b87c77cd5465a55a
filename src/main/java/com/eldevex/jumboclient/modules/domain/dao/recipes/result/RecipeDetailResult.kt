/*
 * Single-recipe response wrapper; RecipeDetailResultJsonAdapter builds it and rejects a missing or
 * null recipe.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeDetailResult(
    val recipe: InfoItem<Recipe>
)
