/*
 * Supplies one fixed PricesSection call for previews. It passes header values and a fully built
 * OrderTotals with one SUP surcharge holding two products, and leaves service codes empty. The
 * object keeps the lambda in a static field, so the same instance is reused.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable
import com.obdalio.order.ui.models.OrderSurcharge
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderTotals

internal object PricesSectionSamples {
    /**
     * Every amount is an independent string, so nothing is recomputed. The surcharge products do
     * add up to the surcharge price: 40,00 + 60,00 = 100,00. totalPrice of 67,51, however, is not
     * derived from subtotal 75,94, discount -5,18 or the surcharge. The order is open and not
     * paid yet. All callbacks do nothing.
     */
    @JvmField
    var sample: @Composable () -> Unit = {
        PricesSection(
            isOpenOrder = true,
            isOrderPaid = false,
            hasDiscount = true,
            total = "53,43",
            discount = "1,98",
            totals = OrderTotals(
                subtotal = "75,94",
                hasProductDiscounts = true,
                totalProductDiscount = "-5,18",
                productDiscounts = emptyList(),
                hasSurcharges = false,
                totalSurcharges = "",
                surcharges = listOf(
                    OrderSurcharge(
                        price = "100,00",
                        type = OrderSurchargeType.SUP,
                        products = listOf(
                            OrderSurchargeProduct(
                                title = "Deksel van kwark",
                                price = "40,00",
                            ),
                            OrderSurchargeProduct(
                                title = "Komkommer plastic",
                                price = "60,00",
                            ),
                        ),
                    ),
                ),
                productTotal = "75,94",
                hasDeposits = false,
                totalDeposits = null,
                hasDepositsReturned = true,
                depositsReturned = "9,75",
                pickUpPointCost = "5,95",
                orderDiscounts = emptyList(),
                otherTotal = "-0,75",
                total = "67,51",
                totalVatHigh = "3,59",
                totalVatLow = "4,26",
            ),
            serviceCodes = emptyList(),
            onRemoveServiceCode = {},
            onSectionExpanded = {},
            onSurchargeClick = {},
        )
    }
}
