/*
 * Top of the nesting: wraps a Products value plus extra properties, empty by default.
 */
package com.obdalio.basketlegacy.domain.data.products.prefilledshoppingbasket

data class PrefilledShoppingBasketProducts(
    val products: Products,
    val additionalProperties: Map<String, Any> = emptyMap()
)
