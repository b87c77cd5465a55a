/*
 * Holds a title plus type and description fields that have default values.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCategoryRequestDTO(
    val title: String,
    val type: String = "category",
    val description: String = "",
)
