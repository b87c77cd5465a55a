/*
 * Renders one row of an order's totals: a bold label on the left and the already formatted price
 * on the right. The label comes from the shared localization strings and depends only on isPaid.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun OrderTotalItem(
    modifier: Modifier = Modifier,
    isPaid: Boolean,
    price: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = KompasTheme.padding.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes weight(1f), so it fills the width the price leaves free and wraps
        // instead of pushing the price off the row; isPaid = true picks the paid label, false
        // picks the to-pay label.
        Text(
            text = stringResource(
                if (isPaid) R.string.order_prices_total_paid
                else R.string.order_prices_total_to_pay
            ),
            modifier = Modifier.weight(1f),
            style = KompasTheme.typography.h3SansBold
        )
        // The price keeps its natural width at the row's end, and the start padding keeps a gap
        // from the label.
        Text(
            text = price,
            modifier = Modifier.padding(start = KompasTheme.padding.xs),
            style = KompasTheme.typography.h3SansBold,
        )
    }
}

@Composable
@Preview
private fun PreviewOrderTotalItem() {
    KompasTheme {
        // The preview shows only the paid variant with the price text "10".
        OrderTotalItem(isPaid = true, price = "10")
    }
}
