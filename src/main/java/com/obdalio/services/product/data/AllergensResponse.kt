/*
 * Wraps a list of allergens, empty when the JSON has no data.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllergensResponse(
    val data: List<Allergen> = listOf()
)
