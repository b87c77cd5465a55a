/*
 * Data class for an intro block that holds placeholder properties and passes all four fields
 * unchanged to JumboPlaceholderEntity.
 */
package com.obdalio.service.frontendcontentpage.api.dto

data class JumboIntroEntity(
    override val type: String,
    override val properties: JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null,
) : JumboPlaceholderEntity(
    type,
    properties,
    attributes,
    children,
)
