package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

/**
 * Outer layer of the JSON shape {"order": {"data": ...}}.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsResponse(val order: OrderDetailsResponseData)
