/*
 * Holds display text with an optional data string, tagged by TYPE.
 */
package com.obdalio.service.contentpage.api.dto

data class ContentPageLongPressableText(
  val text: String,
  val data: String? = null
) : ContentPageObject {
  companion object {
    const val TYPE = "app_version_text"
  }
}
