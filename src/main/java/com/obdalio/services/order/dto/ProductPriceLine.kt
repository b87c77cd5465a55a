/*
 * Holds one order line's identifier with its total and discount amounts.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceLine(
    val lineId: String,
    val total: Long,
    val discount: Long
)
