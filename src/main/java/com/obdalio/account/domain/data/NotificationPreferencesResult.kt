/*
 * Holds nullable commercial and transactional notification flags read from the JSON keys of those
 * names; absent keys stay null.
 */
package com.obdalio.account.domain.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesResult(
    @Json(name = "commercial") var isCommercial: Boolean? = null,
    @Json(name = "transactional") var isTransactional: Boolean? = null,
)
