package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_PriceKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Price("99", "99")
    }
    /**
     * Prices are passed as strings, so "99,99" keeps its comma unparsed.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PriceWithDiscount("89", "99", "99,99")
    }
}
