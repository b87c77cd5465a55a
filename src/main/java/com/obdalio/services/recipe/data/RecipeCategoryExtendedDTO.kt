/*
 * Extends the basic category JSON record with an item count and images, which default to zero and
 * empty when the JSON omits them.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCategoryExtendedDTO(
    val listId: String,
    val ownerId: String,
    val title: String,
    val type: RecipeCategoryType,
    val description: String,
    val itemsCount: Int = 0,
    val images: List<ImageInfo> = emptyList()
) {
    /**
     * Takes each image's first primary-view URL and drops images that have none, so this list can
     * be shorter than images.
     */
    val recipeImages: List<String>
        get() = images.mapNotNull { imageInfo ->
            imageInfo?.primaryView?.getOrNull(0)?.url
        }
}
