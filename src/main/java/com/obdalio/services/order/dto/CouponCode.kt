/*
 * Coupon request body: couponCode is mutable, and fulfillmentType is optional, defaulting to null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponCode(
    var couponCode: String,
    val fulfillmentType: String? = null,
)
