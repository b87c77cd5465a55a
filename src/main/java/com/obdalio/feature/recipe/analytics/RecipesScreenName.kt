/*
 * Offers a fixed ingredients screen name or a caller-supplied recipe details name.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenName

sealed class RecipesScreenName(override val value: String) : ScreenName {
    object Ingredients : RecipesScreenName("ingredienten")
    data class RecipeDetails(val screenName: String) : RecipesScreenName(screenName)
}
