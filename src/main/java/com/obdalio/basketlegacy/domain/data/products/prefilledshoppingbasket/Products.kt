/*
 * Middle of the nesting: wraps a Data value plus extra properties, empty by default.
 */
package com.obdalio.basketlegacy.domain.data.products.prefilledshoppingbasket

data class Products(
    val data: Data,
    val additionalProperties: Map<String, Any> = emptyMap()
)
