/*
 * Abstract base for checkout screens that builds analytics events and sends them through the
 * inherited adapter. Every event is an AnalyticsEvent made of EventBasicData (name, action,
 * category), an optional component, a label, the screen itself and a Bundle of parameters built
 * with the chainable extensions. trackReservation is public so that callers outside the screen can
 * record slot reservations, and trackOpenEvent is protected for subclasses that record button
 * opens.
 */
package com.obdalio.services.checkout.analytics

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.base.firebase.withScreenSubType
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.getFulfillmentType

abstract class CheckoutAnalyticsScreenTracking :
    FirebaseAnalyticsScreenTracking<CheckoutScreenName, CheckoutScreenType, CheckoutScreenSubType> {
    /**
     * Every subclass reports the CHECKOUT screen type and supplies only its own screen name and
     * sub-type.
     */
    override val screenType: CheckoutScreenType
        get() = CheckoutScreenType.CHECKOUT

    // A previous slot means an existing reservation is being updated
    fun trackReservation(
        storeId: String,
        dayIndex: Int,
        dateTime: String,
        fulfillmentType: TimeSlot.Type,
        previousSlotDateTime: String? = null
    ) {
        // A non-null previousSlotDateTime switches both name and action to UPDATE_RESERVATION,
        // otherwise both are CREATE_RESERVATION. The component is null and dateTime serves as the
        // label. For example, dayIndex 1 with a previous slot produces update_reservation with day
        // "1".
        adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    if (previousSlotDateTime != null) CheckoutEventName.UPDATE_RESERVATION else CheckoutEventName.CREATE_RESERVATION,
                    if (previousSlotDateTime != null) CheckoutEventAction.UPDATE_RESERVATION else CheckoutEventAction.CREATE_RESERVATION,
                    BaseEventCategory.Values.ECOMMERCE
                ),
                null,
                dateTime,
                this,
                Bundle().withDayTime(dateTime)
                    .withDayIndex(dayIndex.toString())
                    .withFulfilmentType(fulfillmentType.getFulfillmentType().type)
                    .withStoreId(storeId)
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue().apply {
                        // withAnalyticsExtra is called for updates only, so PREVIOUS_TIMESLOT is
                        // absent from create events. The value returned by apply is the same
                        // Bundle either way.
                        if (previousSlotDateTime != null) withAnalyticsExtra(
                            CheckoutAnalyticsKey.PREVIOUS_TIMESLOT,
                            previousSlotDateTime
                        )
                    }
            )
        )
    }

    private fun FulfillmentType.trackingValue(): String = when (this) {
        FulfillmentType.HOME_DELIVERY -> "home_delivery"
        FulfillmentType.COLLECTION -> "pick_up_point"
        FulfillmentType.NONE -> "none"
    }

    /**
     * The sub-type is derived from the fulfillment type: HOME_DELIVERY reports HD_SCREEN, and any
     * other type reports PUP_SCREEN. The button text is used both as the event label and as the
     * click text.
     */
    protected fun trackOpenEvent(
        fulfillmentType: TimeSlot.Type,
        buttonText: String
    ) {
        adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    BaseEventName.Values.OPEN_CLICK,
                    BaseEventAction.Values.OPEN,
                    BaseEventCategory.Values.CLICKS
                ),
                BaseEventComponent.Values.BUTTON,
                buttonText,
                this,
                Bundle()
                    .withNonInteractionEventValueBoolean()
                    .withUndefinedEventValue()
                    .withClickText(buttonText)
                    .withScreenSubType(
                        if (fulfillmentType == TimeSlot.Type.HOME_DELIVERY)
                            CheckoutScreenSubType.HD_SCREEN
                        else
                            CheckoutScreenSubType.PUP_SCREEN
                    )
            )
        )

    }
}
