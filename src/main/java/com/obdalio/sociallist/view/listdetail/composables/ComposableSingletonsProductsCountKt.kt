/*
 * Stores one lambda that renders ProductsCount with a count of 1.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsProductsCountKt {
    internal val singleProductCount: @Composable () -> Unit = { ProductsCount(count = 1) }
}
