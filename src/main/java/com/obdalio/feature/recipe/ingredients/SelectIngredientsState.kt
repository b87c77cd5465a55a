/*
 * Holds the ingredients shown on the selection screen. EMPTY is the starting value with none.
 */
package com.obdalio.feature.recipe.ingredients

import com.obdalio.basketlegacy.domain.data.recipes.Ingredient

data class SelectIngredientsState(
  val ingredients: List<Ingredient>
) {

  companion object {

    val EMPTY = SelectIngredientsState(
      ingredients = emptyList()
    )
  }
}
