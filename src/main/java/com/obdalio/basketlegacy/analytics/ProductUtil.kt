/*
 * Turns price amounts, stored as Long values with two implied decimal places, into Double values
 * for analytics, and returns 0.0 when the input is null.
 */
package com.obdalio.basketlegacy.analytics

import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.services.product.data.Price

import java.math.BigDecimal

object ProductUtil {
    @JvmStatic
    fun getTax(highTax: Price?, lowTax: Price?) =
        if (highTax != null && lowTax != null) {
            // Tax is reported only when both parts are present; if either is null the result is
            // 0.0. For example, 150 + 50 gives 200, which becomes 2.0.
            BigDecimal.valueOf(highTax.amount + lowTax.amount, 2).toDouble()
        } else {
            0.0
        }

    @JvmStatic
    fun getRevenue(prices: Prices?) = if (prices == null) {
        0.0
    } else {
        BigDecimal.valueOf(prices.total.amount, 2).toDouble()
    }

    @JvmStatic
    fun getShipping(prices: Prices?) = if (prices == null) {
        0.0
    } else {
        // With no pickup point cost, this becomes valueOf(0, 0), which is 0.0. A cost of 495
        // becomes 4.95.
        BigDecimal.valueOf(prices.pickupPointCost?.amount ?: 0L, prices.pickupPointCost?.let { 2 } ?: 0)
            .toDouble()
    }
}
