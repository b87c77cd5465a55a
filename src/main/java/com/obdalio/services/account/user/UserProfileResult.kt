package com.obdalio.services.account.user

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Final wrapper for getting user profile Service result.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResult(@Json(name = "user") val userProfile: InfoItem<UserProfile>)
