/*
 * Builds the NavDirections for actions leaving the recipes main fragment. Companion factories wrap
 * their arguments in private data classes. Each class pairs a fixed action id from R with a getter
 * that copies every value into a Bundle under a fixed key. The global recipe-detail action is
 * delegated to NavRecipesDirections. As data classes, two directions with equal arguments compare
 * equal.
 */
package com.obdalio.feature.recipe

import android.os.Bundle
import androidx.navigation.NavDirections

class RecipesMainFragmentDirections private constructor() {
  companion object {
    /**
     * Every parameter defaults to null, so a call with no arguments yields a bundle that holds
     * null under all three keys.
     */
    fun actionRecipeMainFragmentToCreateRecipeCategory(
      recipeId: String? = null,
      categoryId: String? = null,
      categoryName: String? = null
    ): NavDirections =
        ActionRecipeMainFragmentToCreateRecipeCategory(recipeId = recipeId,
            categoryId = categoryId, categoryName = categoryName)

    fun actionRecipesMainFragmentToCategoryDetails(categoryId: String, categoryName: String):
        NavDirections = ActionRecipesMainFragmentToCategoryDetails(categoryId = categoryId,
        categoryName = categoryName)

    fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipesDirections.actionGlobalGoToRecipeDetail(recipeId = recipeId)
  }

  private data class ActionRecipeMainFragmentToCreateRecipeCategory(
    val recipeId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeMainFragment_to_createRecipeCategory

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a fresh Bundle, and a null value is still stored under its
        // key rather than left out.
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ActionRecipesMainFragmentToCategoryDetails(
    val categoryId: String,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipesMainFragment_to_category_details

    override val arguments: Bundle
      get() {
        // Both values are non-null here, so the category details destination always receives both
        // keys filled.
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }
}
