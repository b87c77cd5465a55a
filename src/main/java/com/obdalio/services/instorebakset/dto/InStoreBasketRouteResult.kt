/*
 * Route response holding a total and the categories read from "plano_categories", defaulting to 0
 * and an empty list.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreBasketRouteResult(
    val total: Int = 0,
    @Json(name = "plano_categories") val planoCategories: List<InStoreBasketCategory> = listOf()
)
