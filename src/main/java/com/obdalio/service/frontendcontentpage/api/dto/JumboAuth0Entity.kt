/*
 * A data class for one kind of content node; it passes type, properties, attributes and children
 * to JumboPlaceholderEntity, and attributes and children default to null.
 */
package com.obdalio.service.frontendcontentpage.api.dto

data class JumboAuth0Entity(
    override val type: String,
    override val properties: JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : JumboPlaceholderEntity(type, properties, attributes, children)
