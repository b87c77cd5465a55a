/*
 * Lays out one order line as a full-width row: a quantity slot and an image slot on the left, a
 * text column in the middle, and a price slot at the far end. The column shows the product's name
 * and quantity description from the OrderProduct model, followed by the caller's tag slot. The
 * slots are placed in the order they are called, so that call order is also their visual order.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderProduct(
    modifier: Modifier = Modifier,
    quantity: @Composable () -> Unit,
    image: @Composable () -> Unit,
    price: @Composable () -> Unit,
    tag: @Composable () -> Unit,
    orderProduct: OrderProduct
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        quantity()
        image()
        // weight(1f) gives the column all width left after quantity, image and price are measured,
        // which keeps price pushed to the row's end.
        Column(
            modifier = Modifier
                .padding(
                    start = KompasTheme.padding.s,
                    top = KompasTheme.padding.xs,
                    end = KompasTheme.padding.s
                )
                .weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
            horizontalAlignment = Alignment.Start
        ) {
            // Long names are cut with an ellipsis after three lines.
            Text(
                text = orderProduct.name,
                style = KompasTheme.typography.smallParagraphSans,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // The gray single line keeps the quantity description secondary to the name.
            Text(
                text = orderProduct.quantityDescription,
                style = KompasTheme.typography.smallParagraphSans,
                color = KompasTheme.colors.colorGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            tag()
        }
        price()
    }
}
