package com.obdalio.services.account.user

import com.squareup.moshi.JsonClass

/**
 * Holds the old and new passwords; neither one may be null.
 */
@JsonClass(generateAdapter = true)
data class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: String
)
