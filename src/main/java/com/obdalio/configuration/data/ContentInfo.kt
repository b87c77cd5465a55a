/*
 * Optional content entry holding type and text strings, image details and additional contact
 * information.
 */
package com.obdalio.configuration.data

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfo(
    val type: String? = null,
    val text: String? = null,
    val imageInfo: ImageInfo? = null,
    val additional: AdditionalInfo? = null
)
