/*
 * Stores one composable lambda that draws ProductName with a fixed text.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_ProductNameKt` {
    internal val productNameSample: @Composable () -> Unit = {
        ProductName("ProductName")
    }
}
