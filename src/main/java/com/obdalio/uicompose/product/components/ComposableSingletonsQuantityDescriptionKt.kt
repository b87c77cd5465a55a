/*
 * Stores one composable lambda that draws QuantityDescription with a fixed description string.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_QuantityDescriptionKt` {
    internal val quantityDescriptionSample: @Composable () -> Unit = {
        QuantityDescription("Description")
    }
}
