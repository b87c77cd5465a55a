/*
 * Holds the shown rating, whether submit is enabled, and an optional error string resource.
 */
package com.obdalio.feature.recipe.rating

import androidx.annotation.StringRes

data class RecipeRatingState(
  val rating: Double,
  val isSubmitEnabled: Boolean,
  @StringRes
  val errorResId: Int? = null
)
