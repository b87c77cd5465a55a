/*
 * Holds one labelled, styled link, with a fullWidth flag that falls back to false when the JSON
 * omits it.
 */
package com.obdalio.service.contentpage.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContentPageLink(
  val label: String,
  val link: String,
  val style: LinkStyle,
  val fullWidth: Boolean = false
) : ContentPageObject {
  companion object {
    const val TYPE = "link"
  }
}
