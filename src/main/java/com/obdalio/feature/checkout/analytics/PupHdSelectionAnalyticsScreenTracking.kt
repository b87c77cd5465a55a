/*
 * Tracks the checkout screen where the user picks between pick-up and home delivery.
 * trackBeginCheckout reports the start of checkout with a simple availability flag.
 * trackCheckOutStep reports step one in detail: which options are offered, the checkout option,
 * which option was preselected and, when known, the store. Both tag the event with checkout step 1
 * and the entry source, and carry the PUP-HD selection name and checkout subtype through this
 * object.
 */
package com.obdalio.feature.checkout.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsKey
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.Values
import com.obdalio.services.checkout.analytics.withCheckoutStep
import com.obdalio.services.checkout.analytics.withEntrySource
import com.obdalio.services.checkout.analytics.withStoreId
import com.obdalio.services.checkout.analytics.withStoreName
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.store.Store

class PupHdSelectionAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {
    override val screenName: CheckoutScreenName get() = CheckoutScreenName.PUP_HD_SELECTION

    override val screenSubType: CheckoutScreenSubType get() = CheckoutScreenSubType.CHECKOUT

    /**
     * Only the event name is set, with no action, category or label. Availability is flattened to
     * the text available or unavailable, and the checkout step is fixed at 1.
     */
    fun trackBeginCheckout(isAvailable: Boolean, entrySource: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    CheckoutEventName.BEGIN_CHECKOUT
                ),
                screenTracking = this,
                extras = bundleOf()
                    .withAnalyticsExtra(
                        key = CheckoutAnalyticsKey.AVAILABILITY,
                        value = if (isAvailable) {
                            "available"
                        } else {
                            "unavailable"
                        }
                    )
                    .withEntrySource(entrySource)
                    .withCheckoutStep(1)
            )

        )
    }

    /**
     * The label comes from Values.stepFormatted(1) and the step extra is also fixed at 1, so this
     * method reports only the first step. The store parameter defaults to null for callers without
     * a chosen store.
     */
    fun trackCheckOutStep(
        entrySource: String,
        isHdAvailable: Boolean,
        isPupAvailable: Boolean,
        checkoutOption: String,
        firstSelected: HomeDeliveryChoiceResult.PreferredDeliveryType,
        store: Store? = null
    ) {

        // Availability text examples: home delivery and pick-up both available gives home-delivery
        // | pick-up, and home delivery alone gives home-delivery. Whenever home delivery is
        // unavailable the text is pick-up, whatever isPupAvailable says.
        var availabilityText = ""

        if (isHdAvailable) {
            availabilityText += "home-delivery${if (isPupAvailable) " | pick-up" else ""}"
        } else {
            availabilityText += "pick-up"
        }

        // The autofill extra is home-delivery only when firstSelected is HOME_DELIVERY, and
        // pick-up for every other preferred type. The event is also marked non-interaction.
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    name = CheckoutEventName.CHECKOUT_STEP,
                    action = CheckoutEventAction.CHECKOUT_STEP,
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = Values.stepFormatted(1),
                screenTracking = this,
                extras = Bundle()
                    .withAnalyticsExtra(
                        key = CheckoutAnalyticsKey.AVAILABILITY,
                        value = availabilityText
                    )
                    .withAnalyticsExtra(
                        key = CheckoutAnalyticsKey.CHECKOUT_OPTION,
                        value = checkoutOption
                    )
                    .withAnalyticsExtra(
                        key = CheckoutAnalyticsKey.AUTOFILL,
                        value = if (firstSelected == HomeDeliveryChoiceResult.PreferredDeliveryType.HOME_DELIVERY) {
                            "home-delivery"
                        } else {
                            "pick-up"
                        }
                    )
                    .withCheckoutStep(1)
                    .withEntrySource(entrySource)
                    .withNonInteractionEventValue()
                    .let { bundle ->
                        store?.let {
                            // Store extras are added only when a store is passed, and a null store
                            // name is sent as an empty string. With no store, the elvis hands back
                            // the bundle as built so far.
                            bundle.withStoreName(it.name ?: "")
                            bundle.withStoreId(it.id)
                        } ?: bundle
                    }
            )
        )
    }
}
