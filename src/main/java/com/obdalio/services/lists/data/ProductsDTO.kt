/*
 * The JSON keys "results" and "totalProducts" are renamed to the Kotlin properties, and both keys
 * are required.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ProductsDTO (
    @Json(name = "results") val products: List<ProductList>,
    @Json(name = "totalProducts") val numberOfItems: Int
)
