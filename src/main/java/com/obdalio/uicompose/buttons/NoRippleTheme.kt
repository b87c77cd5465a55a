/*
 * Supplies a ripple theme with an unspecified color and zero alpha for every interaction state, so
 * pressed, focused, hovered or dragged components show no ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obdalio.uicompose.buttons

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NoRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        hoveredAlpha = 0.0f,
        pressedAlpha = 0.0f
    )
}
