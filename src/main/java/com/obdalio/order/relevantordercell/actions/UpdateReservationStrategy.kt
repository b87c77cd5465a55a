/*
 * Opens the update-reservation screen from the relevant-order cell, logging the same
 * reservation-start event as ReservationStrategy and passing the checkout repository's current
 * time slot as the previous one.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.order.dto.Order
import org.koin.core.component.inject

object UpdateReservationStrategy : RelevantOrderCellCommandStrategy {

    override val trackingAction: (Order?) -> Unit = {
        tracking.trackStartReservation()
    }

    override val navigationAction: (Order?, Fragment) -> Unit = { _, fragment ->
        fragment.startActivity(
            navigation.getUpdateReservationIntent(
                context = fragment.requireContext(),
                entrySource = "mijn jumbo",
                previousSlot = (orderCheckoutRepository.reservation.value as? NetworkResult.Success<TimeSlot?>)?.data
            )
        )
    }

    private val orderCheckoutRepository: OrderCheckoutRepository by inject()

}
