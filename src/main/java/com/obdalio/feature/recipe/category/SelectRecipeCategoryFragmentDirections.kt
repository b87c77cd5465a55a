/*
 * Builds the navigation action toward category creation: the companion factory returns a private
 * NavDirections data class that reports a fixed action id and packs the optional recipe id.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.feature.recipe.R

class SelectRecipeCategoryFragmentDirections private constructor() {
  private data class ActionSelectCategoryFragmentToCreateCategoryFragment(
    val recipeId: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_selectCategoryFragment_to_createCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under the key, with a null value.
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  companion object {
    public fun actionSelectCategoryFragmentToCreateCategoryFragment(recipeId: String? = null):
        NavDirections = ActionSelectCategoryFragmentToCreateCategoryFragment(recipeId)
  }
}
