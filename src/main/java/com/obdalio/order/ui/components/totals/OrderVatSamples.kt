/*
 * Provides a composable sample of OrderVat with fixed high and low VAT totals.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object OrderVatSamples {
    @JvmField
    var sample: @Composable () -> Unit = { OrderVat(totalVatHigh = "2,99", totalVatLow = "1,89") }
}
