/*
 * Places four badge images from ProductBadges, one in each corner of the caller's Box. It is a
 * BoxScope extension, so it must be called inside a Box for the align modifiers to work. The top
 * badges fix only their width, so their height follows the loaded image. The bottom stickers get a
 * fixed square size.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.product.ProductBadges

@Composable
fun BoxScope.Badges(
    productBadges: ProductBadges
) {
    // Width only, so the image's own aspect ratio sets the height.
    AsyncImage(
        productBadges.topLeftBadge,
        contentDescription = null,
        Modifier
            .align(Alignment.TopStart)
            .width(dimensionResource(R.dimen.badge_image_size))
    )
    // Fixed square from sticker_size in both dimensions, unlike the top badges.
    AsyncImage(
        productBadges.bottomLeftBadge,
        contentDescription = null,
        Modifier
            .align(Alignment.BottomStart)
            .size(dimensionResource(R.dimen.sticker_size))
    )
    // Mirrors the top-left badge at the opposite corner, with the same width-only sizing.
    AsyncImage(
        productBadges.topRightBadge,
        contentDescription = null,
        Modifier
            .align(Alignment.TopEnd)
            .width(dimensionResource(R.dimen.badge_image_size))
    )
    // Mirrors the bottom-left sticker, with the same fixed square size.
    AsyncImage(
        productBadges.bottomRightBadge,
        contentDescription = null,
        Modifier
            .align(Alignment.BottomEnd)
            .size(dimensionResource(R.dimen.sticker_size))
    )
}
