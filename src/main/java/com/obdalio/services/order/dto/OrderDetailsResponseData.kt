/*
 * Wraps a single Order under the JSON key "data" for Moshi.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsResponseData(val data: Order)
