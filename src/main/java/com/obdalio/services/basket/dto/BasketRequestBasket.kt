/*
 * Holds a basket item list, empty by default, and an optional uuid for Moshi.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketRequestBasket(
  public val items: List<BasketRequestBasketItem> = emptyList(),
  public val uuid: String? = null,
)
