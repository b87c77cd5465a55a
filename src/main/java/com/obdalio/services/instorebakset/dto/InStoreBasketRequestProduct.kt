package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonClass

/**
 * One product of a store route request, identified by its sku.
 */
@JsonClass(generateAdapter = true)
data class InStoreBasketRequestProduct(
    val sku: String
)
