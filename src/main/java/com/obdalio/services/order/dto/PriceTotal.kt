/*
 * Five Long amounts; only discount may be absent or null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceTotal(
  val total: Long,
  val gross: Long,
  val discount: Long?,
  val tax: Long,
  val shippingCosts: Long
)
