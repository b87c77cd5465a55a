package com.obdalio.account.domain.data

import com.obdalio.services.account.store.HomeStoreInfo
import com.squareup.moshi.JsonClass

/**
 * Login request body. username and password are required; store is only sent when a home store
 * is known.
 */
@JsonClass(generateAdapter = true)
data class LoginCredentials(
    val username: String,
    val password: String
) {
    var store: HomeStoreInfo? = null
}
