/*
 * Wraps a user profile response whose InfoItem<UserProfile> payload lives under the JSON key
 * "user".
 */
package com.obdalio.services.onboarding.user

import com.obdalio.base.data.InfoItem
import com.obdalio.services.account.user.UserProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileResult(
        @Json(name = "user")
        val userProfile: InfoItem<UserProfile>
){}
