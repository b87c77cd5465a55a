/*
 * Recipe card in a content page: only recipeID is required, and every other field may be null.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageRecipeCard(
  val recipeID: String,
  val type: String?,
  val ingredients: Int?,
  val prepTime: Int?,
  val title: String?,
  val image: ContentPageImage?
)
