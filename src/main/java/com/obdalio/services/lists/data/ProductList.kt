/*
 * Wraps the products list as the single, required field of an internal JSON object.
 */
package com.obdalio.services.lists.data

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProductList(
    val products: List<ProductListItem>
)
