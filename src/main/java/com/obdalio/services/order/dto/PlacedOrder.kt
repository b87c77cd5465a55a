package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

/**
 * JSON form is an object with a single required "data" key.
 */
@JsonClass(generateAdapter = true)
data class PlacedOrder(
    /**
     * The details of the placed order.
     */
    val data: Order
)
