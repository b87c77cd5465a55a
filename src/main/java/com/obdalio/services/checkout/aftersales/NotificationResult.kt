/*
 * Moshi model of the notification preferences response; fields missing from the JSON stay null.
 */
package com.obdalio.services.checkout.aftersales

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResult(
    @Json(name = "commercial") val isCommercial: Boolean? = null,
    @Json(name = "transactional") val isTransactional: Boolean? = null
)
