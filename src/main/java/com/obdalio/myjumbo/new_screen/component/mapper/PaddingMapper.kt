/*
 * Reads top and bottom padding sizes from the space-separated CSS classes on an entity's
 * attributes.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity

/**
 * Keys are the suffixes left after the margin prefixes. Any other suffix, or none, looks up to
 * null.
 */
private val paddingMap = mapOf(
    "xs" to HomeComponentPadding.XS,
    "s" to HomeComponentPadding.S,
    "m" to HomeComponentPadding.M,
    "l" to HomeComponentPadding.L,
    "xl" to HomeComponentPadding.XL
)

/**
 * Example: cssClass "a u-margin-top-m u-margin-top-xl" gives M, since only the first matching
 * class counts. "u-margin-top-xxl", no matching class or a null cssClass gives null.
 */
fun FrontendContentPageEntity.JumPaddingAttributes.topPadding(): HomeComponentPadding? {
    val name = cssClass
        ?.split(" ")
        ?.firstOrNull { it.startsWith(TOP_MARGIN_PREFIX) }
        ?.removePrefix(TOP_MARGIN_PREFIX)

    return paddingMap[name]
}

/**
 * Works like topPadding but uses the bottom prefix.
 */
fun FrontendContentPageEntity.JumPaddingAttributes.bottomPadding(): HomeComponentPadding? {
    val name = cssClass
        ?.split(" ")
        ?.firstOrNull { it.startsWith(BOTTOM_MARGIN_PREFIX) }
        ?.removePrefix(BOTTOM_MARGIN_PREFIX)

    return paddingMap[name]
}

private const val TOP_MARGIN_PREFIX = "u-margin-top-"
private const val BOTTOM_MARGIN_PREFIX = "u-margin-bottom-"
