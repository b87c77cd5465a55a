/*
 * Pairs an optional delivery address with a required fulfillment type.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressInfo(
    val deliveryAddress: DeliveryAddress?,
    val fulfillmentType: String,
)
