/*
 * Renders an order's price breakdown as one vertical column: product subtotal, product discounts,
 * optional surcharges, a product total, deposits, the pickup-point cost, order-level discounts, an
 * "other" total, the grand total, VAT and an optional list of removable service codes. All amounts
 * arrive as preformatted strings on an `OrderTotals` model and are displayed as given, so no sums
 * are computed here. User actions leave only through the two callbacks: a surcharge link reports
 * its `OrderSurchargeType`, and a service-code row reports that code's string. The private
 * previews feed hand-built models through the same composable to show paid, discount-free and VAT
 * variants.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderDiscount
import com.obdalio.order.ui.models.OrderSurcharge
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderTotals
import com.obdalio.order.ui.models.ServiceCode
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Stateless: every value shown comes from the parameters, so the caller must recompose with a new
 * `orderTotals` or `serviceCodes` list to change what is shown. `isOpenOrder` only reaches the
 * deposits row, and `isOrderPaid` only reaches the grand-total row.
 */
@Composable
fun OrderTotals(
    isOrderPaid: Boolean,
    orderTotals: OrderTotals,
    isOpenOrder: Boolean,
    serviceCodes: List<ServiceCode>,
    onRemoveServiceCode: (String) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the tinted area covers the padded margin as
    // well as the content; putting `padding` first would leave an untinted border inside the
    // caller's bounds.
    Column(
        modifier = modifier
            .background(KompasTheme.colors.colorSuccessLighten90)
            .padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.l
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xxs),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are emitted in this fixed top-to-bottom order, and the two dividers separate the
        // product block, the other-costs block and the grand total, so reordering calls changes
        // which figures sit above which divider.
        OrderSubtotalItem(
            price = orderTotals.subtotal,
            title = stringResource(R.string.order_prices_subtotal_products)
        )
        // The `hasProductDiscounts` flag is handed on with the list instead of being checked here,
        // unlike surcharges below, so any hiding of this row happens inside
        // `OrderProductDiscounts`.
        OrderProductDiscounts(
            hasProductDiscounts = orderTotals.hasProductDiscounts,
            totalProductDiscount = orderTotals.totalProductDiscount,
            productDiscounts = orderTotals.productDiscounts
        )
        // Surcharges are shown only when the model's flag is true, even if `surcharges` is
        // non-empty. With `hasSurcharges = false`, the list is ignored.
        if (orderTotals.hasSurcharges) {
            // The `link` slot is called with each surcharge as `it`. Only surcharges of type `SUP`
            // get content; every other type leaves the slot empty.
            OrderSurcharges(
                surcharges = orderTotals.surcharges,
                link = {
                    if (it.type == OrderSurchargeType.SUP) {
                        // The underlined text is the only clickable part, and the click passes the
                        // surcharge's type rather than the surcharge itself. Two `SUP` surcharges
                        // would therefore report the same value.
                        Text(
                            text = stringResource(R.string.order_surcharge_sup_text),
                            modifier = Modifier
                                .padding(start = KompasTheme.padding.s)
                                .clickable(onClick = { onSurchargeClick(it.type) }),
                            style = KompasTheme.typography.paragraphSans.copy(
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                }
            )
        }
        KompasDivider(
            modifier = Modifier
                .padding(top = KompasTheme.padding.sm)
        )
        // The bottom padding adds space under the product total before the deposits row, on top of
        // the column's uniform `xxs` spacing.
        OrderTotalResult(
            modifier = Modifier
                .padding(bottom = KompasTheme.padding.s),
            price = orderTotals.productTotal,
            title = stringResource(R.string.order_prices_total_products)
        )
        // Both deposit flags travel with their values, so a null `totalDeposits` (as in the
        // previews) is passed through unchanged alongside `hasDeposits = false`.
        OrderDeposits(
            isOpenOrder = isOpenOrder,
            hasDeposits = orderTotals.hasDeposits,
            totalDeposits = orderTotals.totalDeposits,
            hasDepositsReturned = orderTotals.hasDepositsReturned,
            depositsReturned = orderTotals.depositsReturned
        )
        OrderSubtotalItem(
            price = orderTotals.pickUpPointCost,
            title = stringResource(R.string.order_prices_ordering_cost)
        )
        // One row per order-level discount, in list order. Duplicate titles produce duplicate
        // rows, and an empty list adds nothing between the pickup-point cost and the divider.
        orderTotals.orderDiscounts.forEach { orderDiscount ->
            OrderTotalItemWithDiscount(
                price = orderDiscount.price,
                title = orderDiscount.title
            )
        }
        KompasDivider()
        OrderTotalResult(
            price = orderTotals.otherTotal,
            title = stringResource(R.string.order_prices_other_total)
        )
        // `orderTotals.total` is passed positionally after the named arguments, so it must stay in
        // the position of the matching parameter of `OrderTotalItem`.
        OrderTotalItem(
            modifier = Modifier
                .padding(vertical = KompasTheme.padding.m),
            isPaid = isOrderPaid,
            orderTotals.total
        )
        OrderVat(
            totalVatHigh = orderTotals.totalVatHigh,
            totalVatLow = orderTotals.totalVatLow
        )
        // The heading and the rows appear together only when at least one service code exists. An
        // empty list shows neither, so no orphan heading can be drawn.
        if (serviceCodes.isNotEmpty()) {
            Text(
                text = stringResource(R.string.service_codes),
                modifier = Modifier.padding(top = KompasTheme.padding.m),
                style = KompasTheme.typography.h5SansBold
            )
            // Each row shows the code's title and loading flag, but removal passes `it.code`, not
            // the title. The caller therefore identifies the code to remove by its code string.
            serviceCodes.forEach {
                ServiceCodeItem(
                    text = it.title,
                    isLoading = it.isLoading
                ) {
                    onRemoveServiceCode(it.code)
                }
            }
        }
    }
}

/**
 * A full preview with five product discounts, one `SUP` surcharge and three order discounts. The
 * surcharge's products (40,00 + 60,00) match its price of 100,00, but the composable shows each
 * figure as supplied without checking such sums. The unnamed `"200,00"` and the two trailing
 * strings are positional, so they fill the constructor parameters at those exact positions.
 */
@Composable
@Preview
private fun PreviewOrderTotals() {
    KompasTheme {
        OrderTotals(
            isOrderPaid = false,
            isOpenOrder = false,
            orderTotals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = listOf(
                    OrderDiscount(
                        title = "Stamppotgroenten, aardappel, rookworst, 2e halve prijs",
                        price = "-1,65"
                    ),
                    OrderDiscount(
                        title = "Page Original 12 rol, 40% korting",
                        price = "-2,33"
                    ),
                    OrderDiscount(
                        title = "Courgette, 2 voor 1,00 euro",
                        price = "-0,10"
                    ),
                    OrderDiscount(
                        title = "Courgette, 2 voor 1,00 euro",
                        price = "-0,10"
                    ), OrderDiscount(
                        title = "Courgette, 2 voor 1,00 euro",
                        price = "-0,10"
                    )
                ),
                hasSurcharges = true,
                "200,00",
                surcharges = listOf(
                    OrderSurcharge(
                        price = "100,00",
                        type = OrderSurchargeType.SUP,
                        products = listOf(
                            OrderSurchargeProduct(
                                title = "Huismerk IJskoffie Latte Macchiato 250ml",
                                price = "40,00"
                            ),
                            OrderSurchargeProduct(
                                title = "Huismerk Poké Bowl Zalm 350g",
                                price = "60,00"
                            )
                        )
                    )
                ),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = listOf(
                    OrderDiscount(
                        title = "Korting op bestelkosten",
                        price = "-5,95"
                    ),
                    OrderDiscount(
                        title = "€5 korting op je bestelling",
                        price = "-5,00"
                    ), OrderDiscount(
                        title = "Order level discount",
                        price = "-5,00"
                    )

                ),
                otherTotal = "-0,75",
                total = "67,51",
                "3,59",
                "4,26"
            ),
            modifier = Modifier,
            onRemoveServiceCode = { },
            serviceCodes = listOf(),
            onSurchargeClick = { }
        )
    }
}

/**
 * Every list is empty and `hasSurcharges` is false, but `hasProductDiscounts` stays true with an
 * empty `productDiscounts`. This shows how the discount row handles a true flag with nothing to
 * list.
 */
@Composable
@Preview
private fun PreviewOrderTotalsNoDiscounts() {
    KompasTheme {
        OrderTotals(
            isOrderPaid = false,
            isOpenOrder = false,
            orderTotals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = listOf(),
                hasSurcharges = false,
                "",
                surcharges = listOf(),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = listOf(),
                otherTotal = "-0,75",
                total = "67,51",
                "3,59",
                "4,26"
            ),
            modifier = Modifier,
            onRemoveServiceCode = { },
            serviceCodes = listOf(),
            onSurchargeClick = { }
        )
    }
}

/**
 * Identical data to the discount-free preview except `isOrderPaid = true`, which only changes what
 * `OrderTotalItem` receives.
 */
@Composable
@Preview
private fun PreviewPaidOrderTotals() {
    KompasTheme {
        OrderTotals(
            isOrderPaid = true,
            isOpenOrder = false,
            orderTotals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = listOf(),
                hasSurcharges = false,
                "",
                surcharges = listOf(),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = listOf(),
                otherTotal = "-0,75",
                total = "67,51",
                "3,59",
                "4,26"
            ),
            modifier = Modifier,
            onRemoveServiceCode = { },
            serviceCodes = listOf(),
            onSurchargeClick = { }
        )
    }
}

/**
 * Both trailing positional values are null, so `OrderVat` receives null for both of its arguments.
 * `isOrderPaid` is also true here.
 */
@Composable
@Preview
private fun PreviewOrderTotalsNoVat() {
    KompasTheme {
        OrderTotals(
            isOrderPaid = true,
            isOpenOrder = false,
            orderTotals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = listOf(),
                hasSurcharges = false,
                "",
                surcharges = listOf(),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = listOf(),
                otherTotal = "-0,75",
                total = "67,51",
                null,
                null
            ),
            modifier = Modifier,
            onRemoveServiceCode = { },
            serviceCodes = listOf(),
            onSurchargeClick = { }
        )
    }
}

/**
 * Only the first trailing positional value is null while the second is `"4,26"`, so the VAT row
 * gets one null and one present amount.
 */
@Composable
@Preview
private fun PreviewOrderTotalsLowVat() {
    KompasTheme {
        OrderTotals(
            isOrderPaid = true,
            isOpenOrder = false,
            orderTotals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = listOf(),
                hasSurcharges = false,
                "",
                surcharges = listOf(),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = listOf(),
                otherTotal = "-0,75",
                total = "67,51",
                null,
                "4,26"
            ),
            modifier = Modifier,
            onRemoveServiceCode = { },
            serviceCodes = listOf(),
            onSurchargeClick = { }
        )
    }
}
