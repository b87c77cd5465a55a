/*
 * Holds one rich-text node of a content page tree: required properties with a single content
 * string, a type string, and optional children and padding attributes.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity.JumPaddingAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboRichTextEntity(
    val properties: JumboRichTextProperties,
    override val type: String,
    override var children: List<FrontendContentPageEntity>? = null,
    override val attributes: JumPaddingAttributes? = null
) : FrontendContentPageEntity {

    /**
     * Both values name this node kind, but the constructor itself accepts any type string.
     */
    companion object {
        const val TYPE = "jum-rich-text"
        const val TYPE_ALT = "fep-rich-text"
    }

    data class JumboRichTextProperties(
        @Json(name = "content")
        val content: String
    )
}
