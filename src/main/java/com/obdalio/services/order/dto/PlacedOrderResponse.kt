package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

/**
 * Both keys are required, and neither property has a default.
 */
@JsonClass(generateAdapter = true)
data class PlacedOrderResponse(
    /**
     * The details of the placed basket.
     */
    val basket: PlaceOrderBasket,

    /**
     * The details of the placed order.
     */
    val order: PlacedOrder
)
