/*
 * Sends a Firebase analytics event each time a user raises or lowers a product quantity in a list.
 * Both public methods call one private builder. It fills a Bundle with the basket product's extra
 * info, fixed location and event-value flags, and the per-click fields from
 * ChangeQuantityTrackingInfo. It then passes the Bundle to the tracker with the ecommerce category
 * and a change-quantity screen. The public methods differ only in the event name and action they
 * pass.
 */
package com.obdalio.sociallist.tracking

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.basket.BasketTrackingHelper

class ChangeQuantityAnalytics(private val tracker: FirebaseAnalyticsAdapter) {

    /**
     * Each Bundle helper writes one ChangeQuantityAnalyticsKey entry and returns the same Bundle
     * through apply, so trackChangeQuantityBundle can chain them.
     */
    private fun Bundle.withLocationType(locationType: String) = apply {
        withAnalyticsExtra(ChangeQuantityAnalyticsKey.LOCATION_TYPE, locationType)
    }

    private fun Bundle.withLocationSubType(locationSubType: String) = apply {
        withAnalyticsExtra(ChangeQuantityAnalyticsKey.LOCATION_SUB_TYPE, locationSubType)
    }

    private fun Bundle.withProductName(productName: String) = apply {
        withAnalyticsExtra(ChangeQuantityAnalyticsKey.PRODUCT_NAME, productName)
    }

    private fun Bundle.withQuantity(quantity: Int) = apply {
        withAnalyticsExtra(ChangeQuantityAnalyticsKey.QUANTITY, quantity)
    }

    private fun Bundle.withPreviousQuantity(previousQuantity: Int) = apply {
        withAnalyticsExtra(ChangeQuantityAnalyticsKey.PREVIOUS_QUANTITY, previousQuantity)
    }

    // "pieces" is tracked as "unit", every other quantity type as "weight"
    private fun Bundle.withQuantityType(quantityType: String) = apply {
        // The comparison is exact and case-sensitive, so "Pieces" is reported as "weight".
        withAnalyticsExtra(
            ChangeQuantityAnalyticsKey.QUANTITY_TYPE,
            if (quantityType == "pieces") {
                "unit"
            } else {
                "weight"
            }
        )
    }

    private fun trackChangeQuantityBundle(eventName: ChangeQuantityEventName, action: ChangeQuantityEventAction, trackingInfo: ChangeQuantityTrackingInfo) {
        val bundle = bundleOf()
        // The basket product info writes into the Bundle before the list-specific chain below
        // runs.
        with(trackingInfo.basketProductExtraInfo) {
            addToBundle(bundle)
        }
        // The location type is fixed to "lists" for every event from this class.
        bundle.withLocationType("lists")
                .withLocationSubType(trackingInfo.listLocationSubtype)
                .withNonInteractionEventValue()
                .withUndefinedEventValue()
                .withProductName(trackingInfo.productName)
                .withQuantity(trackingInfo.quantity)
                .withPreviousQuantity(trackingInfo.previousQuantity)
                .withQuantityType(trackingInfo.quantityType)

        // The category is always ecommerce and the screen is a new ChangeQuantityScreen, so only
        // the name, action and trackingInfo vary between events.
        tracker.trackEvent(
            AnalyticsEvent(
                EventBasicData(eventName, action, ChangeQuantityEventCategory.ECOMMERCE),
                null,
                trackingInfo.productId,
                ChangeQuantityScreen(),
                bundle
            )
        )
    }

    /**
     * Pairs the ADD_QUANTITY name with the ADD_QUANTITY action.
     */
    fun trackClickOnIncrementQuantity(trackingInfo: ChangeQuantityTrackingInfo) {
        trackChangeQuantityBundle(
            ChangeQuantityEventName.ADD_QUANTITY,
            ChangeQuantityEventAction.ADD_QUANTITY,
            trackingInfo
        )
    }

    /**
     * Pairs the REMOVE_QUANTITY name with the REMOVE_QUANTITY action.
     */
    fun trackClickOnDecrementQuantity(trackingInfo: ChangeQuantityTrackingInfo) {
        trackChangeQuantityBundle(
            ChangeQuantityEventName.REMOVE_QUANTITY,
            ChangeQuantityEventAction.REMOVE_QUANTITY,
            trackingInfo
        )
    }

    /**
     * Caller-supplied values for one quantity change; quantity and previousQuantity are sent as
     * given, with no check that they differ.
     */
    data class ChangeQuantityTrackingInfo(
        val productId: String,
        val quantity: Int,
        val previousQuantity: Int,
        val quantityType: String,
        val productName: String,
        val basketProductExtraInfo: BasketTrackingHelper.BasketProductTrackingInfo,
        val listLocationSubtype: String,
    )
}
