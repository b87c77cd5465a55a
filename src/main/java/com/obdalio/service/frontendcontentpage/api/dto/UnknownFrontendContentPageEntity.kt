/*
 * Page entity whose type defaults to "unknown" and whose children and padding attributes default
 * to null, with a Moshi-generated adapter.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownFrontendContentPageEntity(
    override val type: String = "unknown",
    override var children: List<FrontendContentPageEntity>? = null,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null) :
    FrontendContentPageEntity
