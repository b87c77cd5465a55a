/*
 * Wraps a payload of any type under a single data key.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultWrapper<T>(
    val data: T
)
