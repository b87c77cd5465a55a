/*
 * Notification opt-in flags mapped to the JSON keys commercial and transactional, both optional.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesResult(
    @Json(name = "commercial")
    var isCommercial: Boolean? = null,
    @Json(name = "transactional")
    var isTransactional: Boolean? = null
)
