/*
 * Holds an onboarding link group: a required title, an optional doodle image URL, and row links
 * that default to empty.
 */
package com.obdalio.service.contentpage.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContentPageOnboardingLink(
  val title: String,
  val doodleImageUrl: String? = null,
  val data: List<ContentPageRowLink> = emptyList()
) : ContentPageObject {
  companion object {
    const val TYPE = "onboardinglinks"
  }
}
