/*
 * Models an image node of the content page tree, with a required source and optional alt text in
 * its properties. It exposes a url through UrlContainer that is declared outside the constructor,
 * so equality and copies ignore it.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.service.frontendcontentpage.api.UrlContainer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboImageEntity(
        val properties: JumboImageProperties,
        override val type: String,
        override var children: List<FrontendContentPageEntity>? = null,
        override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
) : FrontendContentPageEntity, UrlContainer {

    @Transient
    override var url: String? = null

    data class JumboImageProperties(
            val src: String,
            val alt: String? = null
    )

    companion object {
        const val TYPE = "jum-image"
        const val TYPE_ALT = "fep-image"
    }
}
