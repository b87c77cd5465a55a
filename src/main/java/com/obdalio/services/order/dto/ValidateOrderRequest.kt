package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so both keys must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class ValidateOrderRequest(
    val validateAge: Boolean,
    val lines: List<PriceLine>
)
