/*
 * Holds the JSON basket payload: product lines plus free-text vague terms, both required non-null
 * lists.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketRequest(
    val items: List<BasketRequestBasketItem>,
    val vagueTerms: List<BasketRequestVagueTerm>
)
