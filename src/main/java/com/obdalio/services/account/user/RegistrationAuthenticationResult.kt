package com.obdalio.services.account.user

import com.auth0.android.result.Credentials

/**
 * Contains the result of an authentication result (user information and credentials),
 * For use when registering.
 */
data class RegistrationAuthenticationResult(
    val userProfile: UserProfile,
    val credentials: Credentials
)
