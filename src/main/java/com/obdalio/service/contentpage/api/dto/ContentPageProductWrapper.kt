/*
 * Holds the product cards of one content page object, tagged by the TYPE string.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageProductWrapper(
  val productCards: List<ProductCard>
) : ContentPageObject {
  companion object {
    const val TYPE = "productwrapper"
  }
}
