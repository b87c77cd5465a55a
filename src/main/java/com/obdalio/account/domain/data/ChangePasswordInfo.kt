/*
 * Carries the current and new password for a password change.
 */
package com.obdalio.account.domain.data

data class ChangePasswordInfo(
    val oldPassword: String,
    val newPassword: String
)
