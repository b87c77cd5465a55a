/*
 * Request body with a product list and a vague-term list sent as "notes"; either list may be null.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InStoreBasketRequest(
    val products: List<InStoreBasketRequestProduct>?,
    @Json(name = "notes") val vagueTerms: List<InStoreBasketRequestVagueTerm>?
)
