/*
 * Holds the category picker's state for one recipe, with the selected categories kept as list ids.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO

data class SelectRecipeCategoryState(
  val recipeId: String,
  val recipeTitle: String,
  val analyticsInfo: Bundle,
  val selectedCategories: List<String> = listOf(),
) {

  /**
   * A category counts as selected when its listId equals any stored string.
   */
  fun isCategorySelected(category: RecipeCategoryExtendedDTO) =
      selectedCategories.contains(category.listId)
}
