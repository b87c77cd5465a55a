/*
 * Builds name lists for a product's badges, stickers and promotion tags, with each view-model
 * overload delegating to its product. Badge and sticker names come from image URLs, reduced to
 * file names by extractImageFileName.
 */
@file:JvmName("AnalyticsExtensionsKt")

package com.obdalio.product.extensions

import com.obdalio.product.BaseProductViewModel
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.promotion.PromotionTag
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun BaseProductViewModel.getBadgeNames() = product.getBadgeNames()

/**
 * Only the leftTop corner of each set is used, and distinct merges equal names, so the same URL in
 * both sets yields one name.
 */
fun ProductListItem.getBadgeNames(): List<String> = listOfNotNull(
        productBadges?.leftTop?.image,
        productPromotionBadges?.leftTop?.image
    ).mapNotNull(String::extractImageFileName)
        .distinct()

fun BaseProductViewModel.getStickerNames() = product.getStickerNames()

/**
 * A non-null badgeDescription replaces the sticker list entirely with a single-element list.
 */
fun ProductListItem.getStickerNames(): List<String> = badgeDescription?.let(::listOf) ?:
    stickerBadges.mapNotNull(String::extractImageFileName)
        .distinct()

fun BaseProductViewModel.getTagNames() = product.getTagNames()

fun ProductListItem.getTagNames(): List<String> = promotion?.tags?.map(PromotionTag::text).orEmpty()


// Takes the "filename" query parameter if present, otherwise the last path segment, without its extension.
fun String.extractImageFileName(): String? {
    // A string that OkHttp cannot parse as an HTTP(S) URL gives null. For
    // ".../sale.png?FileName=promo.v2.png" the match ignores case and the result is "promo.v2",
    // because only the last dot is cut.
    return toHttpUrlOrNull()?.let { httpUrl ->
        val filenameParam = httpUrl.queryParameterNames.firstOrNull {
            it.equals(FILENAME_PARAM, ignoreCase = true)
        }

        filenameParam
            ?.let(httpUrl::queryParameter)
            ?: httpUrl.pathSegments.last()
    }?.substringBeforeLast('.')?.trim()
}

private const val FILENAME_PARAM = "filename"
