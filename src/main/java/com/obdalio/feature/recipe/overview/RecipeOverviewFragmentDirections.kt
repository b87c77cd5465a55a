/*
 * Builds the navigation actions that lead out of the recipe overview screen; the private
 * constructor leaves the companion functions as the only way to get them.
 */
package com.obdalio.feature.recipe.overview

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obdalio.feature.recipe.NavRecipesDirections
import com.obdalio.feature.recipe.R

class RecipeOverviewFragmentDirections private constructor() {
  private data class ActionRecipeOverviewFragmentToRecipeListerFragment(
    val title: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_recipeOverviewFragment_to_recipeListerFragment

    /**
     * Built fresh on each read; a null title is still stored under "title" as a null string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionRecipeOverviewFragmentToRecipeListerFragment(title: String? = null): NavDirections =
        ActionRecipeOverviewFragmentToRecipeListerFragment(title)

    fun actionRecipeOverviewFragmentToRecipeDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recipeOverviewFragment_to_recipeDetailsFragment)

    /**
     * Delegates to the shared recipes graph's global action rather than to an action of this
     * screen.
     */
    fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipesDirections.actionGlobalGoToRecipeDetail(recipeId)
  }
}
