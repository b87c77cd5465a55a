/*
 * Pairs an optional SKU with an optional availability, each defaulting to null.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Availability
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableProduct(
    val sku: String? = null,
    val availability: Availability? = null
)
