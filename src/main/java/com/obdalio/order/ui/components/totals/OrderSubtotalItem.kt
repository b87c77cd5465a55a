/*
 * Shows one label-and-amount line of an order's totals: the title fills the row's spare width and
 * the price sits at its right end in the same text style. A preview renders a coupon line inside
 * the theme.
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
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderSubtotalItem(price: String, title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all width the price doesn't need, so a long title wraps
        // instead of pushing the price out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = KompasTheme.typography.h5Sans
        )
        // The start padding keeps a gap between the price and a title that runs up to it.
        Text(
            text = price,
            modifier = Modifier.padding(start = KompasTheme.padding.xs),
            style = KompasTheme.typography.h5Sans
        )
    }
}

@Preview
@Composable
private fun PreviewOrderSubtotalItem() {
    KompasTheme {
        OrderSubtotalItem(
            price = "- € 10,00",
            title = "Coupons",
        )
    }
}
