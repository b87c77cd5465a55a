/*
 * Declares fetching a reserved time slot as a suspending call that returns either success or
 * failure.
 */
package com.obdalio.services.basket

import com.obdalio.network.core.CallResult
import com.obdalio.services.checkout.dto.ReservationResult

const val RESERVATION_FAILURE = "TIMESLOT_FAILURE"

interface ReservationRepository {
    suspend fun fetchTimeSlot(): CallResult<ReservationResult>
}
