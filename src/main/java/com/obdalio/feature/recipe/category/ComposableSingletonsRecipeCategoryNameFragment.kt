/*
 * Holds one reusable composable lambda that only calls AddRecipeCategoryScreen without arguments.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.runtime.Composable

object `ComposableSingletons_RecipeCategoryNameFragmentKt` {
  internal val addRecipeCategoryScreen: @Composable () -> Unit = {
      AddRecipeCategoryScreen()
  }
}
