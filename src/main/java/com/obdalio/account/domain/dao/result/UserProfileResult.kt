/*
 * Wraps the profile payload found under the JSON key "user"; Moshi reads and writes it through a
 * generated adapter.
 */
package com.obdalio.account.domain.dao.result

import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.base.data.InfoItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileResult(
        @Json(name = "user") val userProfile: InfoItem<UserProfile>
)
