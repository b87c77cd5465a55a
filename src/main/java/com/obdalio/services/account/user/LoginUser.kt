/*
 * Carries login credentials; either username or password may be null.
 */
package com.obdalio.services.account.user

data class LoginUser(
    val username: String?,
    val password: String?
)
