/*
 * Holds one recipe category's ids, title, type and description, decoded from JSON through a
 * Moshi-generated adapter.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCategoryDTO(
    val listId: String,
    val ownerId: String,
    val title: String,
    val type: RecipeCategoryType,
    val description: String,
)
