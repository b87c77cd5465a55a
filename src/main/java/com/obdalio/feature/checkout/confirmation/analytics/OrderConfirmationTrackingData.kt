/*
 * Groups a confirmed order's store, delivery, pricing and product details into one immutable
 * value.
 */
package com.obdalio.feature.checkout.confirmation.analytics

import com.obdalio.order.ui.models.OrderProductTrackingData

/**
 * Each of the sixteen fields is nullable and defaults to null, so callers can pass only the values
 * they know as named arguments.
 */
data class OrderConfirmationTrackingData(
    val entrySource: String? = null,
    val deliveryType: String? = null,
    val storeId: String? = null,
    val storeName: String? = null,
    val timeSlot: String? = null,
    val products: List<OrderProductTrackingData>? = null,
    val orderId: String? = null,
    val affiliation: String? = null,
    val orderTotal: Double? = null,
    val tax: Double? = null,
    val shipping: Double? = null,
    val discount: Double? = null,
    val currency: String? = null,
    val orderType: String? = null,
    val coupons: String? = null,
    val isFirstOrder: Boolean? = null
)
