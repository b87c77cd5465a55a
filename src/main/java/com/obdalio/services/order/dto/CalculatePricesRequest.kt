/*
 * Request body for price calculation; only orderId and lines have no default, and lines may be
 * null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculatePricesRequest(
	val customerId: String = "",
	val storeId: String = "",
	val orderId: String,
	val lines: List<PriceLine>?,
	val shippingCosts: Int = 0
)
