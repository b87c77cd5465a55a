/*
 * Holds an order's amounts as ready-made strings, from subtotal through discounts, surcharges,
 * deposits and pick-up point cost to the total and its VAT parts.
 */
package com.obdalio.order.ui.models

/**
 * Each has-flag is a separate field and is not derived from the string or list beside it.
 */
data class OrderTotals(
    val subtotal: String,
    val hasProductDiscounts: Boolean,
    val totalProductDiscount: String,
    val productDiscounts: List<OrderDiscount>,
    val hasSurcharges: Boolean,
    val totalSurcharges: String,
    val surcharges: List<OrderSurcharge>,
    val productTotal: String,
    val hasDeposits: Boolean,
    val totalDeposits: String?,
    val hasDepositsReturned: Boolean,
    val depositsReturned: String?,
    val pickUpPointCost: String,
    val orderDiscounts: List<OrderDiscount>,
    val otherTotal: String,
    val total: String,
    val totalVatHigh: String?,
    val totalVatLow: String?
)
