/*
 * Provides a composable sample rendering OrderProductDiscounts with three fixed discount entries.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable
import com.obdalio.order.ui.models.OrderDiscount

internal object OrderProductDiscountsSamples {
    /**
     * The total is passed as its own string, not summed from the entries: 19,99 beside three
     * entries of 3,99.
     */
    @JvmField
    var sample: @Composable () -> Unit = {
        OrderProductDiscounts(
            hasProductDiscounts = true,
            totalProductDiscount = "19,99",
            productDiscounts = listOf(
                OrderDiscount("Discount", "3,99"),
                OrderDiscount("Discount", "3,99"),
                OrderDiscount("Discount", "3,99"),
            ),
        )
    }
}
