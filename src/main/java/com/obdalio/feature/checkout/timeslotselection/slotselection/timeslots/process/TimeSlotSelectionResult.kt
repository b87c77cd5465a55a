/*
 * Lists every outcome that time slot selection can report, so a `when` over them can cover each
 * case without an else branch.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process

import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.libraries.checkout.models.BookingData

sealed class TimeSlotSelectionResult {

    /**
     * orderId may be null, so handlers must also accept a booking that has no order id.
     */
    data class ValidateOrder(
        val bookingData: BookingData,
        val orderId: String?
    ) : TimeSlotSelectionResult()

    data class TimeSlotReserved(
        val bookingData: BookingData
    ) : TimeSlotSelectionResult()

    data class ReservationError(val isFullyBooked: Boolean) : TimeSlotSelectionResult()

    data class ShowStoreSelection(val deliveryStoresModel: DeliveryStoresModel) : TimeSlotSelectionResult()

    /**
     * Holds the same payload as ShowStoreSelection, so only the subtype tells handlers which case
     * applies.
     */
    data class ShowStoreSelectionForOrder(val deliveryStoresModel: DeliveryStoresModel) : TimeSlotSelectionResult()
}
