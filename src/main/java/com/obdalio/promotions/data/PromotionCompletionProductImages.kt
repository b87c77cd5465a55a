/*
 * Holds three lists of image info, each defaulting to empty when absent from JSON.
 */
package com.obdalio.promotions.data

import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCompletionProductImages(
    val additionalProp1: List<ImageInfoItem> = listOf(),
    val additionalProp2: List<ImageInfoItem> = listOf(),
    val additionalProp3: List<ImageInfoItem> = listOf()
)
