package com.obdalio.services.account.user

import com.squareup.moshi.JsonClass

/**
 * No defaults, so callers must set all three flags explicitly.
 */
@JsonClass(generateAdapter = true)
data class NotificationUpdateBody(val commercial: Boolean, val transactional: Boolean, val force: Boolean)
