/*
 * Shows the product-discount part of the order totals: a summary line with the combined product
 * discount, followed by one detail row per discount. The hasProductDiscounts flag alone decides
 * whether anything is drawn, and the list is only read inside that branch.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderDiscount
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderProductDiscounts(
    modifier: Modifier = Modifier,
    hasProductDiscounts: Boolean,
    totalProductDiscount: String,
    productDiscounts: List<OrderDiscount>,
) {
    // When the flag is false nothing is emitted and the modifier goes unused, even if
    // productDiscounts has items.
    if (hasProductDiscounts) {
        // Children are spaced by xs. The summary line gets an extra xxs of bottom padding only
        // when detail rows follow, so an empty list leaves no added gap below it.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            // Products discounts
            OrderTotalItemWithDiscount(
                totalProductDiscount,
                stringResource(R.string.order_prices_discount_products),
                modifier = Modifier.padding(bottom = if (productDiscounts.isNotEmpty()) KompasTheme.padding.xxs else 0.dp),
            )
            // Detail rows keep the list's order. An empty list leaves just the summary line.
            productDiscounts.forEach { item ->
                OrderDiscountDetailItem(title = item.title, price = item.price)
            }
        }
    }
}

@Preview
@Composable
private fun PreviewOrderProductDiscounts() {
    KompasTheme {
    }
}
