/*
 * Declares the button node of a frontend content page, which Moshi parses, with its style flags
 * and required href. Attributes and children default to null when they are absent.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboButtonEntity(
    val properties: JumboButtonProperties,
    override val type: String,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null,
    ) : FrontendContentPageEntity {

    companion object {
        /**
         * Two type strings are listed here, but the entity itself never checks its type against
         * either one.
         */
        const val TYPE = "jum-button"
        const val TYPE_ALT = "fep-button"
    }

    @JsonClass(generateAdapter = true)
    data class JumboButtonProperties(
        val primary: Boolean? = false,
        val secondary: Boolean? = false,
        val tertiary: Boolean? = false,
        val compact: Boolean? = false,
        val block: Boolean? = false,
        val circle: Boolean? = false,
        val shadow: Boolean? = false,
        val href: String
    )

}
