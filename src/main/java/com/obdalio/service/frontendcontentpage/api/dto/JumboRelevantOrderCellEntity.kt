/*
 * Declares a relevant-order cell as a JumboPlaceholderEntity subtype that passes its type,
 * properties, attributes and children straight to the parent constructor.
 */
package com.obdalio.service.frontendcontentpage.api.dto

data class JumboRelevantOrderCellEntity(
    override val type: String,
    override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : JumboPlaceholderEntity(type, properties, attributes, children)
