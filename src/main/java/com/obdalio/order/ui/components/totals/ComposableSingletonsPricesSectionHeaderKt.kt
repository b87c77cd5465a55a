@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPricesSectionHeaderKt {
    /**
     * onClicked does nothing, so isExpanded stays false whatever happens to the header.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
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
