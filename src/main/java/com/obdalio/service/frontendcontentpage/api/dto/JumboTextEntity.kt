/*
 * Page entity with a type, required padding attributes and mutable children, whose JSON adapter
 * Moshi generates; TYPE holds its tag.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboTextEntity(
    override val type: String,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes,
    override var children: List<FrontendContentPageEntity>? = null) :
    FrontendContentPageEntity {

    companion object {
        const val TYPE = "text"
    }
}
