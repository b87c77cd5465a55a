/*
 * Renders one open order as a tappable row: a green clock icon, then a text whose string resource
 * depends on whether the order's basket is empty, formatted with the order's date. A tap passes
 * the order's id to the caller's onSelected callback. Two previews render the row inside
 * KompasTheme with the first and the last fake open order.
 */
package com.obdalio.feature.basket.basket.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.feature.basket.basket.ui.models.OpenOrder
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as LibraryResource

@Composable
fun OpenOrderItem(modifier: Modifier = Modifier, order: OpenOrder, onSelected: (String) -> Unit) {
    // Remembered so the same interaction source is kept across recompositions; with indication set
    // to null, the tap shows no ripple.
    val openOrderInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = openOrderInteractionSource,
                indication = null,
                onClick = { onSelected(order.id) }
            )
            .padding(KompasTheme.padding.m),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_clock_filled_green),
            contentDescription = null,
            tint = KompasTheme.colors.colorSuccess
        )

        Text(
            text = stringResource(
                if (order.isBasketEmpty) LibraryResource.string.amend_order_item
                else LibraryResource.string.add_products_to_order,
                order.date
            ),
            style = KompasTheme.typography.h5SansBold
        )
    }
}

@Preview
@Composable
private fun PreviewOpenOrderItemEmptyBasket() {
    KompasTheme {
        OpenOrderItem(
            order = FakeOpenOrders.fakeOpenOrders.first(),
            onSelected = {}
        )
    }
}

@Preview
@Composable
private fun PreviewOpenOrderItemBasketWithProducts() {
    KompasTheme {
        // Differs from the other preview only in taking the last fake order instead of the first.
        OpenOrderItem(
            order = FakeOpenOrders.fakeOpenOrders.last(),
            onSelected = {}
        )
    }
}
