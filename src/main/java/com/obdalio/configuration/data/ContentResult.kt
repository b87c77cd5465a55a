/*
 * Wraps an optional InfoItem of ContentInfo that is decoded from JSON.
 */
package com.obdalio.configuration.data

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentResult(
    val content: InfoItem<ContentInfo>?,
)
