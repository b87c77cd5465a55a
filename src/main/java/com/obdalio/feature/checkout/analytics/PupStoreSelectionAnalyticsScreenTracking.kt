/*
 * Reports a store picked on the pick-up store-selection screen as a store-selection event in the
 * stores category. The event is tagged with the store-selection name and the pick-up subtype. It
 * builds the same event as the home-delivery selection tracker, but sends nothing further
 * afterwards.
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

class PupStoreSelectionAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {
    override val screenName: CheckoutScreenName get() = CheckoutScreenName.STORE_SELECTION

    override val screenSubType: CheckoutScreenSubType get() = CheckoutScreenSubType.PUP_SCREEN

    /**
     * The store name is both the label and a store-name extra, with the id alongside. The event
     * value is marked undefined and the event non-interaction, and each call sends exactly one
     * event.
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
    }
}
