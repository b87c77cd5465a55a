/*
 * Four required properties of a line, read and written by PriceLineJsonAdapter.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceLine(
  val lineId: String,
  val quantity: Int,
  val sku: String,
  val unit: String
)
