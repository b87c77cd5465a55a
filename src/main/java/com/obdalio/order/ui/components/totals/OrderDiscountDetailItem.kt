/*
 * Renders one discount line inside the order totals, with the title on the left and its price on
 * the right. The row fills the available width and is inset from the start edge so it sits beneath
 * a total line.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderDiscountDetailItem(
    modifier: Modifier = Modifier,
    price: String,
    title: String,
) {
    // Top alignment keeps the price level with the first line of the title when a long title wraps
    // onto two or three lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = KompasTheme.padding.s),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all the width the price does not need, so a long title wraps
        // and then ellipsizes after three lines instead of pushing the price off the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = KompasTheme.padding.xs)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = KompasTheme.typography.paragraphSans,
        )
        Text(
            text = price,
            style = KompasTheme.typography.paragraphSans,
        )
    }
}

@Preview
@Composable
private fun PreviewOrderTotalSubItem() {
    KompasTheme {
    }
}
