/*
 * Pairs an identifier, read from the JSON key "id", with a type that defaults to "product".
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreBasketItem(
    @Json(name = "id")
    val identifier: String = "",
    val type: String = "product"
)
