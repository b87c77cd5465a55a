/*
 * Declares the named Dp spacing sizes that any implementing object must provide.
 */
package com.obdalio.uicompose.theme

import androidx.compose.ui.unit.Dp

interface Padding {
    val xxxs: Dp
    val xxs: Dp
    val xs: Dp
    val xss: Dp
    val s: Dp
    val sm: Dp
    val m: Dp
    val ml: Dp
    val l: Dp
    val xl: Dp
    val none: Dp
}
