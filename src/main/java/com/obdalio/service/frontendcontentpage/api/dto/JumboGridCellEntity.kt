/*
 * Page entity for one grid cell, mapped to JSON by an adapter that @JsonClass asks Moshi to
 * provide. properties holds one nullable Int for each key from xs to xxl, and children holds
 * nested entities.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fep grid cell
 */
@JsonClass(generateAdapter = true)
data class JumboGridCellEntity(
  val properties: JumboGridCellProperties,
  override val type: String,
  override var children: List<FrontendContentPageEntity>? = null,
  override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
) : FrontendContentPageEntity {

  companion object {
    /**
     * TYPE and TYPE_ALT name the same cell kind, one with the jum prefix and one with the fep
     * prefix.
     */
    const val TYPE = "jum-grid-cell"
    const val TYPE_ALT = "fep-grid-cell"
  }

  data class JumboGridCellProperties(
    @Json(name = "xs") val xs: Int?,
    @Json(name = "s") val s: Int?,
    @Json(name = "m") val m: Int?,
    @Json(name = "l") val l: Int?,
    @Json(name = "xl") val xl: Int?,
    @Json(name = "xxl") val xxl: Int?
  )
}
