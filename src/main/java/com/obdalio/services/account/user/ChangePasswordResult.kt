/*
 * Outcome of a password change, read from JSON. success is false when the key is absent.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResult(
    val success: Boolean = false
)
