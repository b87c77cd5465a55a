/*
 * Collects optional changes to an order (a coupon to add or remove, products, booking, store,
 * basket, delivery address and the early-conclusion choice), with the age-validation flag
 * defaulting to false.
 */
package com.obdalio.services.order.dto

import com.obdalio.base.data.InfoItem
import com.obdalio.services.account.user.Address

data class OrderDetailsRequest(
        val addCoupon: String? = null,
        val removeCoupon: String? = null,
        val orderProducts: InfoItem<List<OrderProduct>>? = null,
        val bookingId: String? = null,
        val storeId: String? = null,
        val basketId: String? = null,
        val deliveryAddress: InfoItem<Address>? = null,
        val earlyOrderConclusion: EarlyOrderConclusionRequest? = null,
        val ageValidated: Boolean = false
)
