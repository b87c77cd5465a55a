/*
 * Keeps one divider lambda, drawn in the theme's gray lighten-80 colour, as a single shared value
 * that lazy list items can reuse.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.obdalio.uicompose.theme.KompasTheme

@Suppress("MemberVisibilityCanBePrivate")
internal object `ComposableSingletons_SelectIngredientsScreenKt` {
  /**
   * The lambda is typed as a LazyItemScope extension so it can be passed directly as a lazy list
   * item's content.
   */
  internal val divider: @Composable LazyItemScope.() -> Unit = {
    Divider(color = KompasTheme.colors.colorGrayLighten80)
  }
}
