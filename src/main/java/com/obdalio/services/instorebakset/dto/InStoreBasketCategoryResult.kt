/*
 * Holds a count and a list of categories, which is read from "plano_categories"; both fields have
 * defaults.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreBasketCategoryResult(
    val total: Int = 0,
    @Json(name = "plano_categories")
    val planoCategories: List<InStoreBasketCategories> = emptyList()
    )
