/*
 * Holds an optional id and title, both defaulting to null, for Moshi.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketRequestBasketItemData(
  public val id: String? = null,
  public val title: String? = null,
)
