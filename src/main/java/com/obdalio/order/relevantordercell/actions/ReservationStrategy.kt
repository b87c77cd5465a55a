/*
 * Starts a new reservation from the relevant-order cell: tracking records the start, and
 * navigation opens the reservation screen seeded with the time slot the checkout repository
 * already holds.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.order.dto.Order
import org.koin.core.component.inject

object ReservationStrategy : RelevantOrderCellCommandStrategy {

    override val trackingAction: (Order?) -> Unit = {
        tracking.trackStartReservation()
    }

    override val navigationAction: (Order?, Fragment) -> Unit = { _, fragment ->
        val timeSlot = (orderCheckoutRepository.reservation.value as? NetworkResult.Success<TimeSlot?>)?.data
            ?.takeUnless { it == TimeSlot.DEFAULT }
        fragment.startActivity(
            navigation.getReservationIntent(
                context = fragment.requireContext(),
                entrySource = "mijn jumbo",
                previousSlot = timeSlot
            )
        )
    }

    private val orderCheckoutRepository: OrderCheckoutRepository by inject()

}
