/*
 * Keeps coupon codes in the shared tracking state and turns whole-number order amounts into
 * two-decimal Doubles for analytics.
 */
package com.obdalio.feature.checkout.confirmation.analytics

import com.obdalio.services.order.dto.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

const val jumboEcommerceApp = "jumbo ecommerce app"
const val newOrderType = "bestelling"
const val updateOrderType = "bijbestelling"

/**
 * Atomically replaces coupons with the non-empty voucher codes joined by "|", so codes A, empty
 * and B give "A|B". A null state stays null.
 */
fun MutableStateFlow<OrderConfirmationTrackingData?>.updateServiceCodes(orderDiscounts: List<Order.OrderDiscount>?) {
    update { currentData ->
        val coupons = orderDiscounts?.filter {
            !it.voucherCode.isNullOrEmpty()
        }?.joinToString("|") {
            it.voucherCode.orEmpty()
        }
        currentData?.copy(coupons = coupons)
    }
}

/**
 * valueOf(amount, 2) reads the Long as unscaled with two decimals, so 1234 becomes 12.34 and a
 * missing amount becomes 0.0.
 */
fun Order.calculateRevenue(): Double =
    BigDecimal.valueOf(
        prices?.itemTotal?.amount ?: 0L,
        2,
    ).toDouble()

fun Order.calculateProductDiscount(): Double =
    BigDecimal.valueOf(
        this.productDiscounts?.firstOrNull()?.price?.amount ?: 0L,
        2,
    ).toDouble()

fun Order.calculateTotalTax(): Double =
    BigDecimal.valueOf(
        (prices?.totalVatHigh?.amount ?: 0L) + (prices?.totalVatLow?.amount ?: 0L),
        2,
    ).toDouble()

fun Order.calculateShipping(): Double =
    BigDecimal.valueOf(
        prices?.pickupPointCost?.amount ?: 0L,
        2,
    ).toDouble()
