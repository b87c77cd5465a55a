/*
 * Holds the two category titles read from JSON, each falling back to a placeholder when its key is
 * absent.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreBasketCategories(
    @Json(name = "plano_category_title")
    val planoCategoryTitle: String = "GEEN CATEGORIE",

    @Json(name = "category_title")
    val categoryTitle: String = "Geen categorie"
)
