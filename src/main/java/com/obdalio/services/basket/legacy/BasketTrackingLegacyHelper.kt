/*
 * Builds the basket tracking info for a retail set, taking the location type from the caller and
 * the availability flag and reason from the product list item.
 */
package com.obdalio.services.basket.legacy

import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem

object BasketTrackingLegacyHelper {

    @JvmStatic
    fun createRetailSetInfo(
            locationType: String,
            product: ProductListItem,
    ): BasketTrackingHelper.BasketProductTrackingInfo = BasketTrackingHelper.BasketProductTrackingInfo(
            locationType = locationType,
            isAvailable = product.availability.isAvailable,
            unavailabilityReason = product.availability.reason
    )
}
