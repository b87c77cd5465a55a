/*
 * Decides what happens after the user picks a home delivery time slot during checkout. When
 * exactly one delivery store is given, it finds that store's booking and the home delivery
 * address, saves the address to checkout preferences and books the slot through the base class's
 * reserveTimeSlot. Otherwise it returns ShowStoreSelection so the user can pick a store first. A
 * missing booking or address yields ReservationError(false) without any network call.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store

class HdCheckoutTimeSlotProcessor(
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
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
        // An empty store list also takes the else branch, so ShowStoreSelection can carry zero
        // stores.
        return if (deliveryStores.size == 1) {
            reserveTimeSlot(
                deliveryStores,
                selectedTimeSlot.bookings,
                locationSelectionData
            )
        } else {
            TimeSlotSelectionResult.ShowStoreSelection(
                DeliveryStoresModel(
                    deliveryStores = deliveryStores,
                    bookings = selectedTimeSlot.bookings,
                    timeSlot = selectedTimeSlot
                )
            )
        }
    }

    private suspend fun reserveTimeSlot(
        deliveryStores: List<Store>,
        bookings: List<Booking>,
        locationSelectionData: LocationSelectionData?
    ): TimeSlotSelectionResult {
        val firstStore = deliveryStores.first()
        // Bookings for other stores are ignored, and only the one whose storeId matches the single
        // store's id is booked.
        val firstBooking = bookings.firstOrNull { it.storeId == firstStore.id }
        val address = locationSelectionData?.homeDeliveryData?.address

        return if (firstBooking != null && address != null) {
            val bookingData = BookingData(
                booking = firstBooking,
                fulfillmentType = FulfillmentType.HOME_DELIVERY,
                address = address
            )
            // The address is saved before the booking call, so it stays saved even if the
            // reservation then fails.
            checkoutSharedPreferences.homeDeliveryAddress = address
            // This calls the inherited overload that takes BookingData, not this private one,
            // because the argument types differ.
            reserveTimeSlot(bookingData, locationSelectionData)
        } else {
            TimeSlotSelectionResult.ReservationError(false)
        }
    }
}
