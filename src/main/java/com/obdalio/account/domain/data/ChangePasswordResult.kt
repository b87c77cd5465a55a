/*
 * Holds a password change's success flag, which defaults to false when JSON omits it.
 */
package com.obdalio.account.domain.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResult(
    val success: Boolean = false
)
