/*
 * Renders the body of a bottom sheet that lists open orders and ends with a centred close row.
 * Each order goes to OpenOrderItem together with the caller's onOrderSelected, and a divider
 * follows each one. A tap anywhere on the close row calls onClose with no ripple. Two previews
 * show three copies of one order, once with isBasketEmpty false and once with it true.
 */
package com.obdalio.feature.basket.basket.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The modifier is applied only to the outer Column; the close row builds its own Modifier, so
 * caller settings do not reach it.
 */
@Composable
fun OpenOrderBottomSheet(
    modifier: Modifier = Modifier,
    orders: List<OpenOrder>,
    onOrderSelected: (orderId: String) -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Items keep list order, and a divider follows every item, including the last; an empty
        // list shows only the close row.
        orders.forEach { order ->
            OpenOrderItem(
                order = order,
                onSelected = onOrderSelected,
            )
            KompasDivider()
        }
        // remember keeps one interaction source across recompositions, and pairing it with
        // indication = null leaves taps without visual feedback.
        val interactionSource = remember { MutableInteractionSource() }

        // Padding comes after clickable in the chain, so the padded area around the icon and text
        // also takes the tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClose() }
                )
                .padding(KompasTheme.padding.m),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // With a null contentDescription, the icon is skipped by accessibility services and
            // the label comes from the Text beside it.
            Icon(
                painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.core_icon_crosssmall_normal),
                contentDescription = null,
                modifier = Modifier.padding(end = KompasTheme.padding.s)
            )
            Text(
                text = stringResource(id = com.obdalio.libraries.l10n.R.string.core_close),
                style = KompasTheme.typography.h6SansBold,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewOpenOrderBottomSheetProductsInBasket() {
    // The same instance is listed three times, so all three rows share the id "id".
    val order = OpenOrder(
        date = "feb 2.",
        id = "id",
        isBasketEmpty = false
    )
    KompasTheme {
        OpenOrderBottomSheet(
            orders = listOf(
                order,
                order,
                order
            ),
            onOrderSelected = { },
            onClose = { },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewOpenOrderBottomSheetEmptyBasket() {
    // Matches the previous preview except for isBasketEmpty being true.
    val order = OpenOrder(
        date = "feb 2.",
        id = "id",
        isBasketEmpty = true
    )
    KompasTheme {
        OpenOrderBottomSheet(
            orders = listOf(
                order,
                order,
                order
            ),
            onOrderSelected = { },
            onClose = { },
        )
    }
}
