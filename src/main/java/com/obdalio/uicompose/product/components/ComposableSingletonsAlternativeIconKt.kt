/*
 * Stores one composable lambda that draws AlternativeIcon with an empty replace-click handler.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_AlternativeIconKt` {
    internal val alternativeIconSample: @Composable () -> Unit = {
        AlternativeIcon(onReplaceClicked = {})
    }
}
