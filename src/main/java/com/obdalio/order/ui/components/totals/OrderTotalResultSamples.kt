/*
 * Provides a composable sample of OrderTotalResult with a literal, non-localized title and a fixed
 * price.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object OrderTotalResultSamples {
    @JvmField
    var sample: @Composable () -> Unit = {
        OrderTotalResult(
            price = "29,99",
            title = "Total Result",
        )
    }
}
