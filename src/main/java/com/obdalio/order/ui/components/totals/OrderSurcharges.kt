/*
 * Lists an order's surcharges in a column. Each surcharge gets a subtotal line with its localized
 * title and price, followed by its per-product detail lines and a link composable supplied by the
 * caller. Surcharges are spaced apart by padding.s, while the lines inside one surcharge use the
 * tighter padding.xs.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderSurcharge
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.theme.KompasTheme

@Composable
private fun surchargeTitleResource(type: OrderSurchargeType) = when (type) {
    OrderSurchargeType.SUP -> stringResource(R.string.order_surcharge_title_sup)
}

@Composable
fun OrderSurcharges(
    surcharges: List<OrderSurcharge>,
    link: @Composable (OrderSurcharge) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        horizontalAlignment = Alignment.Start
    ) {
        surcharges.forEach { surcharge ->
            OrderSubtotalItem(
                price = surcharge.price,
                title = surchargeTitleResource(surcharge.type)
            )

            // The link is only passed on here; OrderSurcharge calls it once for each surcharge.
            OrderSurcharge(surcharge = surcharge, link = link)
        }
    }
}

@Composable
fun OrderSurcharge(
    surcharge: OrderSurcharge,
    link: @Composable (OrderSurcharge) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty product list leaves only the link under the subtotal line.
        surcharge.products.forEach {
            OrderDiscountDetailItem(
                price = it.price,
                title = it.title
            )
        }

        // The link runs last so that it sits below the product lines, and it receives the whole
        // surcharge to build its content.
        link.invoke(surcharge)
    }
}
