/*
 * Carries whether a spending limit was exceeded and by how much. When absent from the JSON,
 * exceeded is null and excess is 0.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonClass

/**
 * DTO
 */
@JsonClass(generateAdapter = true)
data class SpendingLimitResponse(
    val exceeded: Boolean? = null,
    val excess: Long = 0
) {
    val isSpendingLimitExceeded: Boolean?
        get() = exceeded

    val excessAmount: Long
        get() = excess
}
