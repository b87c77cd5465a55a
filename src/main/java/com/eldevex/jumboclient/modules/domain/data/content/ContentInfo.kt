package com.eldevex.jumboclient.modules.domain.data.content

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonClass

/**
 * A content block of the content service: its type, the (html) text, an optional image and
 * optional contact details.
 */
@JsonClass(generateAdapter = true)
data class ContentInfo(
    val type: String,
    val text: String,
    val imageInfo: ImageInfo? = null,
    val additional: AdditionalInfo? = null
) {
    /**
     * Every field is optional, so any key may be absent from the JSON.
     */
    data class AdditionalInfo(
        val extraText: String? = null,
        val link: String? = null,
        val email: String? = null,
        val telephone: String? = null
    )
}
