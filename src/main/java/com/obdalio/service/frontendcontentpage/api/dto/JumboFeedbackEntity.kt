/*
 * A placeholder entity with its own Kotlin type that passes every constructor argument unchanged
 * to JumboPlaceholderEntity and overrides the same four members.
 */
package com.obdalio.service.frontendcontentpage.api.dto

data class JumboFeedbackEntity(
    override val type: String,
    override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
    override var children: List<FrontendContentPageEntity>? = null
) : JumboPlaceholderEntity(
    type,
    properties,
    attributes,
    children
)
