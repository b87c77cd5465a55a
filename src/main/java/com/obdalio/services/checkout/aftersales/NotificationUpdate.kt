package com.obdalio.services.checkout.aftersales

import com.squareup.moshi.JsonClass

/**
 * Sent as the PUT body for notification preferences; all three fields are required.
 */
@JsonClass(generateAdapter = true)
data class NotificationUpdate(
    val commercial: Boolean,
    val transactional: Boolean,
    val force: Boolean
)
