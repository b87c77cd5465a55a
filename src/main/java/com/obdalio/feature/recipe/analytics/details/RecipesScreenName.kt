/*
 * Screen names for the recipe module: a fixed ingredients name, and a recipe details name whose
 * value the caller supplies.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.ScreenName

sealed class RecipesScreenName(override val value: String) : ScreenName {
    object Ingredients : RecipesScreenName("ingredienten")
    data class RecipeDetails(val screenName: String) : RecipesScreenName(screenName)
}
