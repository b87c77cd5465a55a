@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable
import com.obdalio.order.ui.models.OrderSurcharge
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderTotals

internal object ComposableSingletonsPricesSectionKt {
    /**
     * Every amount is an independent string, so nothing is recomputed. The surcharge products do
     * add up to the surcharge price: 40,00 + 60,00 = 100,00. totalPrice of 67,51, however, is not
     * derived from subtotal 75,94, discount -5,18 or the surcharge. isPriceLoading is true while
     * prices are still supplied. All callbacks do nothing.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        PricesSection(
            isPriceLoading = true,
            isExpandable = false,
            isPriceUpdated = true,
            priceDescription = "53,43",
            prohibitedTotalPrice = "1,98",
            orderTotals = OrderTotals(
                subtotalPrice = "75,94",
                hasDiscountPrice = true,
                discountPrice = "-5,18",
                productDiscounts = emptyList(),
                hasDepositPrice = false,
                depositPrice = "",
                priceModifiers = listOf(
                    OrderSurcharge(
                        price = "100,00",
                        type = OrderSurchargeType.SUP,
                        products = listOf(
                            OrderSurchargeProduct(
                                description = "Deksel van kwark",
                                price = "40,00",
                            ),
                            OrderSurchargeProduct(
                                description = "Komkommer plastic",
                                price = "60,00",
                            ),
                        ),
                    ),
                ),
                totalProductPrice = "75,94",
                hasShippingPrice = false,
                shippingPrice = null,
                hasOrderProductDiscounts = true,
                orderProductDiscountsPrice = "9,75",
                orderProductDiscountsTotalPrice = "5,95",
                orderProductDiscounts = emptyList(),
                orderProductDiscountsListPriceTotal = "-0,75",
                totalPrice = "67,51",
                totalVatAmount6 = "3,59",
                totalVatAmount19 = "4,26",
            ),
            depositItems = emptyList(),
            onSkipUpdatedPrice = {},
            onExpand = {},
            onViewOrderProductDiscounts = {},
        )
    }
}
