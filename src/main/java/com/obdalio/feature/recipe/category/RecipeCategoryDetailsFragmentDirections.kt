/*
 * Builds the NavDirections for three actions that leave the recipe category screen. Each companion
 * factory wraps its arguments in a private data class. That class's actionId names the action, and
 * its arguments getter packs the values into a new Bundle on every read. Callers only ever see the
 * NavDirections interface.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.feature.recipe.R
import java.io.Serializable

/**
 * Holds only companion factories; the private constructor prevents instances.
 */
class RecipeCategoryDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal arguments compare equal.
   */
  private data class ActionRecipeCategoryOverviewFragmentToSelectCategoryFragment(
    val recipeId: String,
    val recipeTitle: String,
    val analyticsInfo: Bundle
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeCategoryOverviewFragment_to_selectCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        result.putString("recipeTitle", this.recipeTitle)
        // Bundle implements Parcelable, so analyticsInfo is stored as a nested Parcelable under
        // "analyticsInfo".
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("analyticsInfo", this.analyticsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("analyticsInfo", this.analyticsInfo as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRecipeCategoryOverviewFragmentToNavRecipeDetails(
    val recipeId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeCategoryOverviewFragment_to_nav_recipe_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  /**
   * All three arguments are optional, but the getter writes every key even when its value is null.
   * For example, giving only categoryId yields a bundle where recipeId and categoryName are
   * present with null values.
   */
  private data class ActionRecipeCategoryOverviewFragmentToNavRecipeCategory(
    val recipeId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeCategoryOverviewFragment_to_nav_recipe_category

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes to one result do not reach the next.
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  companion object {
    fun actionRecipeCategoryOverviewFragmentToSelectCategoryFragment(
      recipeId: String,
      recipeTitle: String,
      analyticsInfo: Bundle
    ): NavDirections = ActionRecipeCategoryOverviewFragmentToSelectCategoryFragment(recipeId, recipeTitle, analyticsInfo)

    fun actionRecipeCategoryOverviewFragmentToNavRecipeDetails(recipeId: String): NavDirections =
        ActionRecipeCategoryOverviewFragmentToNavRecipeDetails(recipeId)

    /**
     * These defaults match the data class, so omitted arguments become null keys in the bundle.
     */
    fun actionRecipeCategoryOverviewFragmentToNavRecipeCategory(
      recipeId: String? = null,
      categoryId: String? = null,
      categoryName: String? = null
    ): NavDirections = ActionRecipeCategoryOverviewFragmentToNavRecipeCategory(recipeId, categoryId, categoryName)
  }
}
