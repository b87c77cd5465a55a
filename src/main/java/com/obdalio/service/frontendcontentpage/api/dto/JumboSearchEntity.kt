/*
 * A search entity with no fields of its own: its type, placeholder properties, optional padding
 * attributes and mutable children all go to JumboPlaceholderEntity.
 */
package com.obdalio.service.frontendcontentpage.api.dto

public data class JumboSearchEntity(
    override val type: String,
    override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : JumboPlaceholderEntity(type, properties, attributes, children)
