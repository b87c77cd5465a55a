/*
 * Login profile parsed from JSON: firstName and identifier required, store, type and
 * allowProfiling default null.
 */
package com.obdalio.services.account.user

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserInfo(
    val firstName: String,
    val store: Store? = null,
    val type: UserProfile.UserType? = null,
    val identifier: String,
    val allowProfiling: Boolean? = null
)
