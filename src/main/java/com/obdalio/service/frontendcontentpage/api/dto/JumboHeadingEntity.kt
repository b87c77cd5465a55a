/*
 * Models a heading node of the content page tree. It holds required heading-level flags, a type
 * tag, optional child nodes and padding attributes, and a url that the adapter below never reads
 * or writes.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboHeadingEntity(
        val properties: JumboHeadingProperties,
        override val type: String,
        override var children: List<FrontendContentPageEntity>? = null,
        override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
) : FrontendContentPageEntity {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it, and it stays null after parsing.
     */
    @Transient
    var url: String? = null

    data class JumboHeadingProperties(
            @Json(name = "h1")
            val h1: Boolean,
            @Json(name = "h2")
            val h2: Boolean,
            @Json(name = "h3")
            val h3: Boolean,
            @Json(name = "h4")
            val h4: Boolean,
            @Json(name = "h5")
            val h5: Boolean,
            @Json(name = "h6")
            val h6: Boolean,
            @Json(name = "handwritten")
            val handwritten: Boolean?
    )

    companion object {
        /**
         * Two tag strings are kept for this entity; the adapter below stores whatever type string
         * it reads without checking it against either.
         */
        const val TYPE = "jum-heading"
        const val TYPE_ALT = "fep-heading"
    }
}
