/*
 * Stores one composable lambda that draws Freshness with a fixed label string.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_FreshnessKt` {
    internal val freshnessSample: @Composable () -> Unit = {
        Freshness("Freshness")
    }
}
