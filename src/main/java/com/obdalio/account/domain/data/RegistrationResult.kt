/*
 * Registration response holding one required user entry, an InfoItem of UserProfile, mapped by
 * Moshi.
 */
package com.obdalio.account.domain.data

import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResult(
        val user: InfoItem<UserProfile>
)
