/*
 * Provides a composable sample of OrderTotalItem for an unpaid order with a fixed price string.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object OrderTotalItemSamples {
    @JvmField
    var sample: @Composable () -> Unit = {
        OrderTotalItem(
            isPaid = false,
            price = "182,33",
        )
    }
}
