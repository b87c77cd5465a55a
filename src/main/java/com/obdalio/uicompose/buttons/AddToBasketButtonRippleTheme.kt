/*
 * Supplies the ripple for the add-to-basket button, tinted with the theme's lightened success
 * colour.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.obdalio.uicompose.buttons

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.obdalio.uicompose.theme.KompasTheme

object AddToBasketButtonRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = KompasTheme.colors.colorSuccessLighten20

    @Composable
    override fun rippleAlpha() = RippleAlpha(0f, 0f, 0f, 1f)
}
