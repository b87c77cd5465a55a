/*
 * Converts a product view model into the tracking info record used by basket tracking.
 */
@file:JvmName("ProductViewModelKt")

package com.obdalio.product

import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.services.basket.BasketTrackingHelper

fun ProductViewModel.mapToTrackingData(): BasketTrackingHelper.BasketProductTrackingInfo {
    // Copies price, brand and availability from the product; a product counts as sponsored exactly
    // when it has a non-null auctionId, which is also passed through.
    return BasketTrackingHelper.BasketProductTrackingInfo(
            prices = product.prices,
            tags = getTagNames(),
            badges = getBadgeNames(),
            stickers = getStickerNames(),
            brand = product.brand,
            isAvailable = product.availability.isAvailable,
            unavailabilityReason = product.availability.reason,
            isSponsored = product.auctionId != null,
            auctionId = product.auctionId)
}
