/*
 * Fetches the time slot from TimeSlotService. On success it merges the pickup point and the
 * delivery address into the reservation data before returning. A failure is returned unchanged.
 */
package com.obdalio.services.basket

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.checkout.dto.ReservationResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotService

class ReservationRepositoryImpl(private val timeSlotService: TimeSlotService) : ReservationRepository {

    override suspend fun fetchTimeSlot(): CallResult<ReservationResult> {
        return when (val callResult = timeSlotService.getTimeSlot().awaitBodyResult()) {
            is CallResult.Success -> {
                // A null reservation stays null. If the reservation has null data,
                // TimeSlot.DEFAULT replaces it, and the pickup point and address are not attached.
                val result = callResult.value
                // Attach the pickup point store and delivery address to the reserved time slot
                val reservation = result.reservation?.let { reservation ->
                    reservation.copy(data = result.reservation?.data?.copy(location = result.pickupPoint?.data, address = result.deliveryAddress?.data) ?: TimeSlot.DEFAULT)
                }
                CallResult.Success(result.copy(reservation = reservation))
            }
            is CallResult.Failure -> callResult
        }
    }
}
