/*
 * Response body whose optional content wraps the disclaimer ContentInfo.
 */
package com.obdalio.disclaimer.uxapi

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisclaimerContentResult(
        val content: InfoItem<ContentInfo>?
)
