/*
 * A data class for another kind of content node, with the same four fields passed to
 * JumboPlaceholderEntity; attributes and children default to null.
 */
package com.obdalio.service.frontendcontentpage.api.dto

data class JumboBannerEntity(
    override val type: String,
    override val properties: JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : JumboPlaceholderEntity(type, properties, attributes, children)
