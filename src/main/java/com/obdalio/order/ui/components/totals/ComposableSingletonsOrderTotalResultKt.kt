@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderTotalResultKt {
    /**
     * The title here is a literal string rather than a string resource.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        OrderTotalResult(
            price = "29,99",
            title = "Total Result",
        )
    }
}
