/*
 * Builds the navigation requests for the two actions that lead from the category-name screen to
 * the category details screen. The constructor is private, so callers get a request only through
 * the companion factories, which return the NavDirections interface. Each request pairs a fixed
 * action id with a Bundle that holds a non-null categoryId and categoryName. The two request types
 * differ only in their action id.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.feature.recipe.R

class RecipeCategoryNameFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same id and name are equal.
   */
  private data class ActionCreateRecipeCategoryAndAddRecipeToCategoryDetails(
    val categoryId: String,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_create_recipe_category_and_add_recipe_to_category_details

    /**
     * Builds a new Bundle on each read, so changes a caller makes to one Bundle do not affect the
     * request.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ActionCreateRecipeCategoryToCategoryDetails(
    val categoryId: String,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_create_recipe_category_to_category_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  /**
   * The factories expose only NavDirections, so the concrete request types stay private.
   */
  companion object {
    fun actionCreateRecipeCategoryAndAddRecipeToCategoryDetails(categoryId: String,
        categoryName: String): NavDirections =
        ActionCreateRecipeCategoryAndAddRecipeToCategoryDetails(categoryId, categoryName)

    fun actionCreateRecipeCategoryToCategoryDetails(categoryId: String,
        categoryName: String): NavDirections =
        ActionCreateRecipeCategoryToCategoryDetails(categoryId, categoryName)
  }
}
