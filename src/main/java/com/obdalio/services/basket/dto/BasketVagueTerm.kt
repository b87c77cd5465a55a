/*
 * Holds one free-text basket entry read from JSON; toString shows only its term.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BasketVagueTerm(
    val id: String? = null,
    val lastModified: Date? = null,
    val term: String? = null,
) {
    override fun toString(): String = "term: $term"
}
