@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderTotalItemKt {
    /**
     * isMultiShopCase is false, and the price is passed as a preformatted string.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        OrderTotalItem(
            isPaid = false,
            price = "182,33",
        )
    }
}
