/*
 * Renders a discount line of an order's totals: a title on the left and the discount amount in a
 * DiscountTag with the theme's success colour on the right. Both parts are top-aligned, so a
 * wrapped title grows the row downward.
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
import com.obdalio.uicompose.tags.DiscountTag
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderTotalItemWithDiscount(
    price: String,
    title: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the title use all the width the tag leaves free, and the end padding
        // keeps a gap before the tag.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = KompasTheme.padding.s),
            style = KompasTheme.typography.h5Sans
        )
        // The price string goes into the tag unchanged, so the caller supplies any formatting or
        // sign.
        DiscountTag(
            discount = price,
            backgroundColor = KompasTheme.colors.colorSuccess,
        )
    }
}

@Composable
@Preview
private fun PreviewOrderTotalItemWithDiscount() {
    KompasTheme {
        // The preview renders "Total" with a discount text of "10".
        OrderTotalItemWithDiscount(
            price = "10",
            title = "Total"
        )
    }
}
