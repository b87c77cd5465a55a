/*
 * Tracks the alternatives screen by handing its name, type and sub-type objects to the base class.
 * Quantity additions and removals are forwarded to the injected tracker, each tagged with the
 * fixed "alternatives" location string.
 */
package com.obdalio.search.alternatives

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTrackingBasic
import com.obdalio.services.order.amendorder.analytics.QuantityChangeTracker

class AlternativesScreenTracking (private val quantityTracker: QuantityChangeTracker): FirebaseAnalyticsScreenTrackingBasic(
    screenName = AlternativesScreenName,
    screenType = AlternativeScreenType,
    screenSubType = AlternativeScreenSubType
) {
    fun trackAddQuantity(productId: String, productTitle: String){
        quantityTracker.trackAddQuantity(productId, productTitle, "alternatives")
    }

    fun trackRemoveQuantity(productId: String, productTitle: String){
        quantityTracker.trackRemoveQuantity(productId, productTitle, "alternatives")
    }
}
