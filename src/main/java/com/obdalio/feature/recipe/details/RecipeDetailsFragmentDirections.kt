/*
 * Builds the NavDirections used to leave the recipe details destination. Companion factories
 * return private data classes, and each one pairs a navigation action id with an arguments Bundle
 * that is built fresh on every read. The global action to recipe details is handed to
 * NavRecipeDetailsDirections. Argument keys are literal strings that the receiving side must read
 * under the same names.
 */
package com.obdalio.feature.recipe.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.feature.recipe.NavRecipeDetailsDirections
import com.obdalio.feature.recipe.R
import java.io.Serializable

/**
 * The private constructor means nothing creates instances; callers use only the companion.
 */
public class RecipeDetailsFragmentDirections private constructor() {
  public companion object {
    public fun actionRecipeDetailsFragmentToRecipeRatingBottomSheet(rating: Int, recipeId: String):
        NavDirections = ActionRecipeDetailsFragmentToRecipeRatingBottomSheet(rating, recipeId)

    public fun actionRecipeDetailsFragmentToSelectIngredientsFragment(
      ingredientList: Array<Ingredient>,
      recipeId: String,
      recipeName: String,
    ): NavDirections = ActionRecipeDetailsFragmentToSelectIngredientsFragment(ingredientList,
        recipeId, recipeName)

    public fun actionRecipeDetailsFragmentToSelectCategoryFragment(
      recipeId: String,
      recipeTitle: String,
      analyticsInfo: Bundle,
    ): NavDirections = ActionRecipeDetailsFragmentToSelectCategoryFragment(recipeId, recipeTitle,
        analyticsInfo)

    /**
     * Delegates so callers here can reach the graph-wide action without importing
     * NavRecipeDetailsDirections.
     */
    public fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        NavRecipeDetailsDirections.actionGlobalGoToRecipeDetail(recipeId)
  }

  private data class ActionRecipeDetailsFragmentToRecipeRatingBottomSheet(
    public val rating: Int,
    public val recipeId: String,
  ) : NavDirections {
    /**
     * Navigation resolves this id to its destination, and the arguments below go with it.
     */
    override val actionId: Int = R.id.action_recipeDetailsFragment_to_recipeRatingBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored as an int under "rating"; for example, rating 4 and recipeId "r1" give a Bundle
        // with rating=4 and recipeId="r1".
        result.putInt("rating", this.rating)
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  private data class ActionRecipeDetailsFragmentToSelectIngredientsFragment(
    public val ingredientList: Array<Ingredient>,
    public val recipeId: String,
    public val recipeName: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeDetailsFragment_to_selectIngredientsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts this array only because Ingredient is Parcelable; the
        // receiving side gets back a Parcelable array.
        result.putParcelableArray("ingredientList", this.ingredientList)
        result.putString("recipeId", this.recipeId)
        result.putString("recipeName", this.recipeName)
        return result
      }
  }

  private data class ActionRecipeDetailsFragmentToSelectCategoryFragment(
    public val recipeId: String,
    public val recipeTitle: String,
    public val analyticsInfo: Bundle,
  ) : NavDirections {
    override val actionId: Int = R.id.action_recipeDetailsFragment_to_selectCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        result.putString("recipeTitle", this.recipeTitle)
        // Bundle implements Parcelable, so analyticsInfo is written with putParcelable.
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
}
