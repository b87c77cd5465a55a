/*
 * Holds a required title and an optional description that defaults to null.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditSocialListDTO(
  val title: String,
  val description: String? = null
)
