/*
 * Reports a store chosen on the home-delivery store-selection screen, tagging events with the
 * store-selection name and the home-delivery subtype. The one method sends a store-selection event
 * and then a second event through the inherited trackOpenEvent. That second event uses the
 * home-delivery fulfillment type and a fixed button text.
 */
package com.obdalio.feature.checkout.analytics

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventCategory
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.withStoreId
import com.obdalio.services.checkout.analytics.withStoreName
import com.obdalio.services.checkout.storefinder.TimeSlot

class HomeDeliverySelectionAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {
    /**
     * Constant text handed to trackOpenEvent on every store selection, whichever store was picked.
     */
    private val chooseButtonText = "kies"
    override val screenName: CheckoutScreenName get() = CheckoutScreenName.STORE_SELECTION

    override val screenSubType: CheckoutScreenSubType get() = CheckoutScreenSubType.HD_SCREEN

    /**
     * The store name serves both as the label and as a store-name extra next to the id. The event
     * value is set as undefined and the non-interaction flag is added through the shared helpers.
     */
    fun trackStoreSelection(storeId: String, storeName: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    CheckoutEventName.STORE_SELECTION,
                    CheckoutEventAction.STORE_SELECTION,
                    CheckoutEventCategory.STORES
                ),
                eventLabel = storeName,
                screenTracking = this,
                extras = bundleOf()
                    .withUndefinedEventValue()
                    .withNonInteractionEventValue()
                    .withStoreId(storeId)
                    .withStoreName(storeName)
            )
        )
        // Runs after the store-selection event, so each call yields two events in that order. The
        // enum fixes the fulfillment type to home delivery for this screen.
        trackOpenEvent(
            fulfillmentType = TimeSlot.Type.HOME_DELIVERY,
            buttonText = chooseButtonText
        )
    }
}
