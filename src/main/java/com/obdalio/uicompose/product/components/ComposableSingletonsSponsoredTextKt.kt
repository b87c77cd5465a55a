/*
 * Stores one composable lambda that calls SponsoredText with no arguments.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_SponsoredTextKt` {
    internal val sponsoredTextSample: @Composable () -> Unit = {
        SponsoredText()
    }
}
