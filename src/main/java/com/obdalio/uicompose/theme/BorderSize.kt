/*
 * Holds the theme's border widths, defaulting to none, one and four dp.
 */
package com.obdalio.uicompose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BorderSize(
    val none: Dp = 0.dp,
    val one: Dp = 1.dp,
    val s: Dp = 4.dp,
)
