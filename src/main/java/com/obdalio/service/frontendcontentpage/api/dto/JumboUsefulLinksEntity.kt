package com.obdalio.service.frontendcontentpage.api.dto

/**
 * Adds nothing to JumboPlaceholderEntity: type, properties, optional padding attributes and
 * mutable children pass directly to the base constructor.
 */
data class JumboUsefulLinksEntity(
    override val type: String,
    override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null) :
    JumboPlaceholderEntity(type, properties, attributes, children)
