/*
 * One product line of the basket payload, identified by sku, with an amount and a unit string.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketRequestBasketItem(
    val sku: String,
    val quantity: Int,
    val unit: String
) {
    override fun toString(): String = "sku: $sku, quantity: $quantity, unit: $unit"
}
