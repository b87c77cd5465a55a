/*
 * Shows one line of an order's totals: a bold title and a bold price side by side, spanning the
 * full width with a small bottom gap. The caller passes both texts already formatted, as the
 * preview's "€19,71" shows, so nothing here computes or formats a price.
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
fun OrderTotalResult(
    modifier: Modifier = Modifier,
    price: String,
    title: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = KompasTheme.padding.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight of 1f gives the title all the width left after the price is measured. This
        // keeps the price at the end of the row, and a long title wraps rather than pushing the
        // price off screen.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = KompasTheme.typography.h5SansBold
        )
        Text(
            text = price,
            modifier = Modifier.padding(start = KompasTheme.padding.xs),
            style = KompasTheme.typography.h5SansBold
        )
    }
}

@Preview
@Composable
private fun PreviewOrderTotalResult() {
    // The preview is wrapped in the theme because the padding and typography values come from it.
    KompasTheme {
        OrderTotalResult(
            title = "Totaal besteld",
            price = "€19,71"
        )
    }
}
