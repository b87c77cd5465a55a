/*
 * Holds one reusable RowScope composable lambda whose empty body emits no UI.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons_SelectRecipeCategoryScreenKt` {
  internal val emptyRowContent: @Composable RowScope.() -> Unit = { }
}
