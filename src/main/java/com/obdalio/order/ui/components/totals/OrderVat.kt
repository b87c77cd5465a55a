/*
 * Stacks up to two VAT subtotal rows, one for the high rate and one for the low rate, from top to
 * bottom. Each row is drawn by OrderSubtotalItem, which gets the amount first and a localized
 * label second. A row is left out entirely when its amount is missing.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderVat(
    modifier: Modifier = Modifier,
    totalVatHigh: String?,
    totalVatLow: String?
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both null and "" skip the row. A zero amount like the preview's "€0,00" is not empty, so
        // it still shows.
        if (!totalVatHigh.isNullOrEmpty()) {
            OrderSubtotalItem(totalVatHigh, stringResource(R.string.order_prices_tax_high))
        }
        if (!totalVatLow.isNullOrEmpty()) {
            OrderSubtotalItem(totalVatLow, stringResource(R.string.order_prices_tax_low))
        }
    }
}

@Preview
@Composable
private fun PreviewOrderVat() {
    KompasTheme {
        OrderVat(
            totalVatHigh = "€4,61",
            totalVatLow = "€0,00"
        )
    }
}
