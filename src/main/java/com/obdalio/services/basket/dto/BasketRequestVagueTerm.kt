/*
 * One free-text basket entry, carried only as a term string.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketRequestVagueTerm(
    val term: String
) {
    override fun toString(): String = "term: $term"
}
