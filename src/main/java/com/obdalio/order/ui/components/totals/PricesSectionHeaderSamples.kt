package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object PricesSectionHeaderSamples {
    /**
     * onClicked does nothing, so isExpanded stays false whatever happens to the header.
     */
    @JvmField
    var sample: @Composable () -> Unit = {
        PricesSectionHeader(
            isOrderPaid = false,
            isExpanded = false,
            hasDiscount = true,
            total = "99,99",
            discount = "8,28",
            onClicked = {},
        )
    }
}
