/*
 * Refers to a product by its required productID string in JSON.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCard(val productID: String)
