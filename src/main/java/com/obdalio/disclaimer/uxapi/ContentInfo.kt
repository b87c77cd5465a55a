/*
 * JSON model for a content block: a type with optional text, image info and AdditionalInfo, all
 * null when absent.
 */
package com.obdalio.disclaimer.uxapi

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfo (
    val type: String? = null,
    val text: String? = null,
    val imageInfo: ImageInfo? = null,
    val additional: AdditionalInfo? = null
)
