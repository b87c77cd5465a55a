/*
 * Holds the list of primary image views parsed from JSON.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageInfo(

	val primaryView: List<PrimaryView>
)
