/*
 * Describes one image by its URL and its integer width and height.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryView(

	val height: Int,

	val url: String,

	val width: Int
)
