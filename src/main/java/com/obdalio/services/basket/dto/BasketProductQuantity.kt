/*
 * Holds a required unit string and integer amount, serialized by Moshi.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketProductQuantity(
  public val unit: String,
  public val amount: Int,
)
