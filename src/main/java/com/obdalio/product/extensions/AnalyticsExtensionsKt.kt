@file:JvmName("AnalyticsExtensionsKt")

package com.obdalio.product.extensions

import com.obdalio.product.BaseProductViewModel
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.promotion.PromotionTag
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

val BaseProductViewModel.badgeNames get() = product.badgeNames

/**
 * Only the left-top corner of each set is used. Images that are not valid URLs are dropped, and
 * duplicate names are removed.
 */
val ProductListItem.badgeNames: List<String>
    get() = listOfNotNull(
        productBadges?.leftTop?.image,
        productPromotionBadges?.leftTop?.image
    ).mapNotNull(String::extractImageFileName)
        .distinct()

val BaseProductViewModel.stickerNames get() = product.stickerNames

/**
 * A non-null badgeDescription replaces the sticker file names entirely.
 */
val ProductListItem.stickerNames: List<String>
    get() = badgeDescription?.let(::listOf) ?:
    stickerBadges.mapNotNull(String::extractImageFileName)
        .distinct()

val BaseProductViewModel.tagNames get() = product.tagNames

val ProductListItem.tagNames: List<String>
    get() = promotion?.tags?.map(PromotionTag::text).orEmpty()


// Takes the "filename" query parameter if present, otherwise the last path segment, without its extension.
fun String.extractImageFileName(): String? {
    return toHttpUrlOrNull()?.let { httpUrl ->
        val filenameParam = httpUrl.queryParameterNames.firstOrNull {
            it.equals(FILENAME_PARAM, ignoreCase = true)
        }

        // A present but valueless parameter gives null, which falls back to the last path segment.
        filenameParam
            ?.let(httpUrl::queryParameter)
            ?: httpUrl.pathSegments.last()
    }?.substringBeforeLast('.')?.trim()
}

private const val FILENAME_PARAM = "filename"
