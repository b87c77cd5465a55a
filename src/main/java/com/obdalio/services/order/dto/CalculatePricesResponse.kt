/*
 * Price calculation result that pairs totals with per-product lines, both required.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculatePricesResponse(
    val totals: PriceTotal,
    val lines: List<ProductPriceLine>,
)
