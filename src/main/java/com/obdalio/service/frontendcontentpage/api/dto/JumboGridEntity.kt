/*
 * A grid node that is itself a page entity, so its children list can hold further grids; type is
 * required, while the mutable children and the attributes default to null.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

/**
 * Grid entity that allows for nesting
 */
@JsonClass(generateAdapter = true)
public data class JumboGridEntity(
  override val type: String,
  override var children: List<FrontendContentPageEntity>? = null,
  override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
): FrontendContentPageEntity {
  public companion object {
    public const val TYPE: String = "jum-grid"
    public const val TYPE_ALT: String = "fep-grid"
  }
}
