/*
 * Converts a service-layer ProductImageList into the UI ProductImageInfo by copying its three
 * image fields.
 */
package com.obdalio.sociallist.view.listdetail.mapper

import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.uicompose.product.ProductItem

fun ProductImageList.mapToUi(): ProductItem.ProductImageInfo {
    // Arguments are positional, so they must stay in the order primaryImage, details, lifeStyle.
    return ProductItem.ProductImageInfo(
        primaryImage, details, lifeStyle
    )
}
