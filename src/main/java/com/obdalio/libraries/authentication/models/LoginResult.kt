/*
 * Closed set of login outcomes; only Success carries data, the user's profile.
 */
package com.obdalio.libraries.authentication.models

import com.obdalio.services.account.user.UserProfile

sealed interface LoginResult {
    class Success(val profile: UserProfile) : LoginResult
    object Canceled : LoginResult
    object Failure : LoginResult
    object NoBrowserAvailable : LoginResult
}
