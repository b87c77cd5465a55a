/*
 * Names an allergen by its key and display name, read from JSON.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Allergen(
    val key: String,
    val name: String
)
