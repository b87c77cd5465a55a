/*
 * Basket reference mapped by Moshi; both fields are optional and default to null.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketUsed(
	val uuid: String? = null,
	val prices: Prices? = null,
)
