/*
 * A single vague term: a required value plus an optional title sent as "category_title".
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InStoreBasketRequestVagueTerm(
    val `value`: String,
    @Json(name = "category_title") val planoCategoryTitle: String?
)
