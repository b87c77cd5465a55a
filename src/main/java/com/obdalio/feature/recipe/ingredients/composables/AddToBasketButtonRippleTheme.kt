/*
 * Provides the add-to-basket button's ripple, drawn in the theme's darkened success colour. It
 * appears only while the button is pressed.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Ripple theme for [AddToBasketButton].
 */
internal object AddToBasketButtonRippleTheme : RippleTheme {

  @Composable
  override fun defaultColor() = KompasTheme.colors.colorSuccessDarken60

  @Composable
  override fun rippleAlpha() = RippleAlpha(
    draggedAlpha = 0.0f,
    focusedAlpha = 0.0f,
    hoveredAlpha = 0.0f,
    pressedAlpha = 1.0f
  )
}
