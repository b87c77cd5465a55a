/*
 * Exposes the single navigation action from the ingredient-selection screen by delegating to
 * NavRecipeDetailsDirections' global move to recipe details.
 */
package com.obdalio.feature.recipe.ingredients

import androidx.navigation.NavDirections
import com.obdalio.feature.recipe.NavRecipeDetailsDirections

public class SelectIngredientsFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipeDetailsDirections.actionGlobalGoToRecipeDetail(recipeId)
  }
}
