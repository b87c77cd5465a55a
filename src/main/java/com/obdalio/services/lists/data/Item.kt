/*
 * Holds a type, a uuid, and a ProductListItem that is read from and written to the JSON key data.
 */
package com.obdalio.services.lists.data

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    val type: String,
    val uuid: String,
    @Json(name = "data") val product: ProductListItem
)
