/*
 * Holds one composable sample that renders OrderDiscountDetailItem with a negative price and a
 * discount title.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object OrderDiscountDetailItemSamples {
    @JvmField
    var sample: @Composable () -> Unit = { OrderDiscountDetailItem(price = "-1,65", title = "Courgette, 2 voor 1,00 euro") }
}
