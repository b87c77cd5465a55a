/*
 * Provides a composable sample of OrderSubtotalItem with a fixed price and a localized title.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R

internal object OrderSubtotalItemSamples {
    /**
     * stringResource is composable, so the title is read only when this lambda runs in a
     * composition.
     */
    @JvmField
    var sample: @Composable () -> Unit = {
        OrderSubtotalItem(price = "75,94", title = stringResource(id = R.string.order_prices_subtotal_products))
    }
}
