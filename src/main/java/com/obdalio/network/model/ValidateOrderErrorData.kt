/*
 * Holds optional lists of age-restricted and unavailable products and an optional spending limit,
 * each defaulting to null.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOrderErrorData (
    val ageRestrictedProducts: List<ErrorProduct>? = null,
    val unavailableProducts: List<ErrorProduct>? = null,
    val spendingLimit: SpendingLimit? = null
)
