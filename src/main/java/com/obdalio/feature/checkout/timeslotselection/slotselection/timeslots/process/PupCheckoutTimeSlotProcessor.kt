/*
 * Handles a time slot picked for pickup during checkout. It takes the slot's first booking,
 * records the chosen pickup store for analytics when one is present, and books the slot as
 * COLLECTION through the base class's reserveTimeSlot.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.analytics.PupStoreSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store

class PupCheckoutTimeSlotProcessor(
    private val analyticsTracking: PupStoreSelectionAnalyticsScreenTracking,
    checkoutRepository: CheckoutRepository,
    storeIdProvider: StoreIdProvider,
    remoteLogger: RemoteLogger
) : TimeSlotSelectionProcessor(
    checkoutRepository,
    remoteLogger,
    storeIdProvider
) {

    override suspend fun processSelectedTimeSlot(
        orderId: String,
        timeSlotType: TimeSlot.Type,
        selectedTimeSlot: com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot,
        deliveryStores: List<Store>,
        locationSelectionData: LocationSelectionData?
    ): TimeSlotSelectionResult {
        // With no bookings, the function returns ReservationError(false) before any analytics or
        // network call.
        val booking =
            selectedTimeSlot.bookings.firstOrNull() ?: return TimeSlotSelectionResult.ReservationError(
                false
            )
        // Tracking runs before the reservation, so it is recorded even if the booking then fails,
        // and a null store name is sent as an empty string.
        locationSelectionData?.pupData?.store?.let {
            analyticsTracking.trackStoreSelection(it.id, it.name.orEmpty())
        }
        // No address is set in BookingData for collection.
        return reserveTimeSlot(
            BookingData(
                booking = booking,
                fulfillmentType = FulfillmentType.COLLECTION
            ),
            locationSelectionData
        )
    }
}
