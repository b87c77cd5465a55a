/*
 * Holds the user info read at login; userIdHash returns identifier unchanged, so both properties
 * give the same string.
 */
package com.obdalio.account.domain.data

import com.obdalio.services.store.Store
import com.obdalio.services.account.user.UserProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserInfoResult(
    val firstName: String,
    val store: Store? = null,
    val type: UserProfile.UserType? = null,
    val identifier: String,
    val allowProfiling: Boolean? = null
) {
    val userIdHash: String
        get() {
            return identifier
        }
}
