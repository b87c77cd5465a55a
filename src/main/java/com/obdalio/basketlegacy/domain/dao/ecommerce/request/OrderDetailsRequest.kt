/*
 * Order details request payload. Every field is nullable and defaults to null, so a single request
 * can carry any subset of coupon changes, product, booking, store, basket, address or
 * early-conclusion updates.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.request

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.ecommerce.EarlyOrderConclusionRequest
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct
import com.obdalio.services.account.user.Address

data class OrderDetailsRequest(
    val addCoupon: String? = null,
    val removeCoupon: String? = null,
    val orderProducts: InfoItem<List<OrderProduct>>? = null,
    val bookingId: String? = null,
    val storeId: String? = null,
    val basketId: String? = null,
    val deliveryAddress: InfoItem<Address>? = null,
    val earlyOrderConclusion: EarlyOrderConclusionRequest? = null
)
