package com.obdalio.services.account.user

import com.squareup.moshi.JsonClass

/**
 * Holds one opt-in flag; data class equality compares only that flag.
 */
@JsonClass(generateAdapter = true)
data class SocialListOptInBody(
        val socialListOptin: Boolean
)
