/*
 * Handles a time slot picked for an existing order rather than during checkout. It never books
 * anything itself: it returns ValidateOrder carrying the chosen booking and the order id, or
 * ShowStoreSelectionForOrder when several home delivery stores could serve the slot. The when
 * branches are checked from top to bottom on the slot type and the number of stores.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store

class OrderTimeSlotProcessor(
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
        return when {
            timeSlotType == TimeSlot.Type.HOME_DELIVERY && deliveryStores.size > 1 -> {
                TimeSlotSelectionResult.ShowStoreSelectionForOrder(
                    DeliveryStoresModel(
                        deliveryStores = deliveryStores,
                        bookings = selectedTimeSlot.bookings,
                        timeSlot = selectedTimeSlot
                    )
                )
            }
            // Unlike the checkout home delivery path, a missing address does not stop this branch,
            // and BookingData is then built with a null address.
            timeSlotType == TimeSlot.Type.HOME_DELIVERY && deliveryStores.size == 1 -> {
                val deliveryStore = deliveryStores.first()
                // The early return leaves the whole function, not just this when branch, and
                // yields ReservationError(false).
                val booking = selectedTimeSlot.bookings
                    .firstOrNull { it.storeId == deliveryStore.id } ?: return TimeSlotSelectionResult.ReservationError(
                    false
                )
                TimeSlotSelectionResult.ValidateOrder(
                    BookingData(
                        booking = booking,
                        address = locationSelectionData?.homeDeliveryData?.address
                    ), orderId
                )
            }
            timeSlotType == TimeSlot.Type.PUP -> {
                // Pickup takes the first booking without matching it against deliveryStores, so
                // the store list plays no part for this type.
                val booking = selectedTimeSlot.bookings.firstOrNull() ?: return TimeSlotSelectionResult.ReservationError(false)
                TimeSlotSelectionResult.ValidateOrder(
                    BookingData(
                        booking = booking,
                        address = null
                    ), orderId
                )
            }
            else -> {
                // This branch is reached by any other slot type and by home delivery with an empty
                // store list.
                TimeSlotSelectionResult.ReservationError(false)
            }
        }
    }
}
