@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPricesSectionHeaderKt {
    /**
     * onToggle does nothing, so isExpanded stays false whatever happens to the header.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        PricesSectionHeader(
            isExpanded = false,
            isPriceLoading = false,
            isPriceUpdated = true,
            priceDescription = "99,99",
            prohibitedTotalPrice = "8,28",
            onToggle = {},
        )
    }
}
