@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderVatKt {
    /**
     * Each VAT amount is its own formatted string, and nothing is derived from them.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = { OrderVat(vat6 = "2,99", vat19 = "1,89") }
}
