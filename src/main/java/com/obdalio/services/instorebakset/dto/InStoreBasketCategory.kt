/*
 * Describes one basket category by its index, two titles, a location and its items, each with a
 * default so an absent JSON key still yields an object.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreBasketCategory(
    val index: Int = 0,
    @Json(name = "plano_category_title")
    val planoCategoryTitle: String = "GEEN CATEGORIE",
    @Json(name = "category_title")
    val categoryTitle: String = "Geen categorie",
    val location: InStoreBasketLocation = defaultLocation,
    val items: List<InStoreBasketItem> = emptyList()
)
