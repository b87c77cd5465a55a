/*
 * Request body carrying the current and the new password together.
 */
package com.obdalio.services.account.user


data class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: String
)
