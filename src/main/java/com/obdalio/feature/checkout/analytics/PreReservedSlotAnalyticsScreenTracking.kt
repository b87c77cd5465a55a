/*
 * Tracks the pre-selected slot step of checkout: skipping the offered slot, and confirming a time
 * slot, which is reported as a reservation being created. Both methods build one event and pass
 * this object as screenTracking, so the pre-selected-slot name and checkout subtype are attached.
 * Each event is sent through the inherited adapter, and no state is kept between calls.
 */
package com.obdalio.feature.checkout.analytics

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.withStoreId
import com.obdalio.services.checkout.analytics.withStoreName
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.getSlotDateAndTime

class PreReservedSlotAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {

    override val screenName: CheckoutScreenName get() = CheckoutScreenName.PRE_SELECTED_SLOT_SELECTION
    override val screenSubType: CheckoutScreenSubType get() = CheckoutScreenSubType.CHECKOUT

    /**
     * Uses the generic open-click name, open action and clicks category rather than checkout
     * constants. The button title is sent twice, as the label and as the click text. The component
     * is set to button, and the event is marked non-interaction with an undefined value.
     */
    fun trackSkipPreSelectedSlot(buttonTitle: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS
                ),
                eventLabel = buttonTitle,
                extras = Bundle()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withEventComponent(BaseEventComponent.Values.BUTTON)
                    .withClickText(buttonTitle),
                screenTracking = this
            )
        )
    }

    /**
     * The label is the slot's date and time from getSlotDateAndTime, while the store name and id
     * go into extras. The category is the generic ecommerce one, paired with a checkout-specific
     * name and action; the event is non-interaction with an undefined value.
     */
    fun trackOnTimeSlotSelected(storeName: String, storeId: String, selectedSlot: TimeSlot) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.CREATE_RESERVATION,
                    action = CheckoutEventAction.CREATE_RESERVATION,
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = selectedSlot.getSlotDateAndTime(),
                screenTracking = this,
                extras = Bundle()
                    .withStoreName(storeName)
                    .withStoreId(storeId)
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
            )
        )
    }
}
