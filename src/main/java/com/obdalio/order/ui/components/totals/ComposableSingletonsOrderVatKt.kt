@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderVatKt {
    /**
     * Each VAT amount is its own formatted string, and nothing is derived from them.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = { OrderVat(totalVatHigh = "2,99", totalVatLow = "1,89") }
}
