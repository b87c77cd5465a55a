/*
 * Holds a product's sku and an optional primary image URL as one immutable value.
 */
package com.obdalio.services.product.models

data class UnavailableProduct(
    val sku: String,
    val primaryImageUrl: String?
)
