/*
 * Defines the ripple for primary buttons, tinted with the theme's white color. The file-wide
 * suppression allows implementing the deprecated RippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obdalio.uicompose.buttons

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obdalio.uicompose.theme.KompasTheme

internal object PrimaryButtonRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = KompasTheme.colors.colorWhite

    /**
     * Only presses show a ripple, at 0.7 alpha; dragged, focused and hovered states draw nothing.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        hoveredAlpha = 0.0f,
        pressedAlpha = 0.7f,
    )
}
