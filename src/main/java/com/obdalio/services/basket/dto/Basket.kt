/*
 * Basket payload mapped by Moshi, where every field has a default so that a response omitting it
 * still decodes. The timeSlot property uses the JSON name pickup.
 */
package com.obdalio.services.basket.dto

import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * items is a mutable list, so holders of a Basket can change it in place, and copy() shares the
 * same list.
 */
@JsonClass(generateAdapter = true)
data class Basket(
    val uuid: String? = null,
    val version: Int = 0,
    val items: MutableList<BasketItemDTO> = mutableListOf(),
    val prices: Prices = Prices(),
    @Json(name = "pickup")
    val timeSlot: TimeSlot? = null,
    val excess: Long = 0L,
    val movMessage: String? = null
)
