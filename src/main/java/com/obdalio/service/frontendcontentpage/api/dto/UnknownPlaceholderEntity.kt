package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

/**
 * Placeholder representing any type of JumboPlaceholder not (yet) supported.
 * @property type - type of the placeholder.
 * @property properties - properties of the placeholder.
 * @property attributes - styling attributes, if available.
 * @property children - children of placeholder, if any.
 */
@JsonClass(generateAdapter = true)
data class UnknownPlaceholderEntity(
        override val type: String = "unknown_placeholder_type",
        override val properties: JumboPlaceholderEntity.JumboPlaceholderProperties,
        override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
        override var children: List<FrontendContentPageEntity>? = null,
) : JumboPlaceholderEntity(
        type,
        properties,
        attributes,
        children
)
