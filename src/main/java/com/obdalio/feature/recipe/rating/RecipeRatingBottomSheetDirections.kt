/*
 * Exposes the global action to recipe details from this sheet by delegating to
 * NavRecipeDetailsDirections with the given recipeId.
 */
package com.obdalio.feature.recipe.rating

import androidx.navigation.NavDirections

import com.obdalio.feature.recipe.NavRecipeDetailsDirections

class RecipeRatingBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipeDetailsDirections.actionGlobalGoToRecipeDetail(recipeId)
  }
}
