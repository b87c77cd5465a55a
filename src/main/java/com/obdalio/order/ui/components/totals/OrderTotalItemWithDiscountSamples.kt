/*
 * Provides a composable sample of OrderTotalItemWithDiscount with a localized title.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R

internal object OrderTotalItemWithDiscountSamples {
    /**
     * The price string carries its own minus sign, as it is passed as text rather than a number.
     */
    @JvmField
    var sample: @Composable () -> Unit = {
        OrderTotalItemWithDiscount(price = "-5,18", title = stringResource(id = R.string.order_prices_discount_products))
    }
}
