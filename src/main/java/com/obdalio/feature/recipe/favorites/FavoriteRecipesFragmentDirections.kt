/*
 * Builds NavDirections that carry a recipe id to the recipe details screen. The local action puts
 * the id into a Bundle under "recipeId", and the global action hands off to NavRecipesDirections.
 */
package com.obdalio.feature.recipe.favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.feature.recipe.NavRecipesDirections
import com.obdalio.feature.recipe.R

class FavoriteRecipesFragmentDirections private constructor() {
  private data class ActionRecipeListerFragmentToRecipeDetailsFragment(
    val recipeId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeListerFragment_to_recipeDetailsFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no caller shares one.
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  companion object {
    fun actionRecipeListerFragmentToRecipeDetailsFragment(recipeId: String): NavDirections =
        ActionRecipeListerFragmentToRecipeDetailsFragment(recipeId)

    fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipesDirections.actionGlobalGoToRecipeDetail(recipeId)
  }
}
