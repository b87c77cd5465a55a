/*
 * Models a recipes block of a frontend content page: properties and type are required, while
 * children and attributes default to null when the caller omits them. The companion object holds
 * two alternative type strings and a tracking label.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboRecipesEntity(
    val properties: JumboRecipesProperties,
    override val type: String,
    override var children: List<FrontendContentPageEntity>? = null,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
) : FrontendContentPageEntity {

  data class JumboRecipesProperties(
      val displayAs: String,
      val searchTerms: List<String>,
      val limit: Int,
      val filters: List<String>
  )

  companion object {
    const val TYPE = "jum-recipes"
    const val TYPE_ALT = "fep-recipes"
    const val TRACKING_COMPONENT = "recipe wrapper"
  }
}
