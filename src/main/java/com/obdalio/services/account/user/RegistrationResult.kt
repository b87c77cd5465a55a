package com.obdalio.services.account.user

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

/**
 * All the info available after a successful registration
 * @param user The profile info for the new user
 * @param refreshToken The new refreshToken
 */
@JsonClass(generateAdapter = true)
data class RegistrationResult(
    val user: InfoItem<UserProfile>,
    val refreshToken: String? = null
)
