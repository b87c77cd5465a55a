/*
 * Holds a list of product items, an integer total and extra properties, innermost in the products
 * nesting.
 */
package com.obdalio.basketlegacy.domain.data.products.prefilledshoppingbasket

import com.obdalio.services.product.data.ProductListItem

data class Data(
    val items: List<ProductListItem>,
    val total: Int,
    val additionalProperties: Map<String, Any> = emptyMap()
)
