/*
 * Holds one router-link node of a content page tree: link properties, a type string, and optional
 * children and padding attributes.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity.JumPaddingAttributes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboRouterLinkEntity(
    val properties: JumboRouterLinkProperties,
    override val type: String,
    override var children: List<FrontendContentPageEntity>? = null,
    override val attributes: JumPaddingAttributes? = null
) : FrontendContentPageEntity {

    companion object {
        const val TYPE = "jum-router-link"
        const val TYPE_ALT = "fep-router-link"
    }

    /**
     * Both fields have defaults, so an empty properties object still yields no link wrapping and a
     * null target.
     */
    @JsonClass(generateAdapter = true)
    data class JumboRouterLinkProperties(
        val wrapInLink: Boolean = false,
        val to: String? = null
    )
}
