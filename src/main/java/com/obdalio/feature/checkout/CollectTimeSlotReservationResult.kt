/*
 * Reacts to each BookingData published on the reservation bus by emitting a checkout event chosen
 * from the state read at that moment. Other bus events are dropped by the type filter.
 */
package com.obdalio.feature.checkout

import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.core.NetworkException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance

private suspend fun CheckoutViewModel.collectTimeSlotReservationResult() {
    timeSlotReservationEventBus.bus
        .openSubscription()
        .consumeAsFlow()
        .filterIsInstance<BookingData>()
        .collect { bookingData: BookingData ->
            val checkoutState: CheckoutViewModel.CheckoutState = checkoutState

            // In slot reservation a basket sync may run first; only its failure handler appears
            // here, and it cancels the flow.
            if (checkoutState is CheckoutViewModel.CheckoutState.SlotReservation) {

                if (checkoutState.shouldTriggerBasketSyncBeforeFinish) {
                    forceBasketSyncAndContinue { _: NetworkException -> // basket sync failed
                        event.value = CheckoutViewModel.CheckoutEvent.CancelFlow
                    }
                } else {
                    event.value = CheckoutViewModel.CheckoutEvent.CancelFlow
                }

            } else {
                // Any other state leads to order confirmation with the booking and the first-order
                // flag.
                event.value =
                    CheckoutViewModel.CheckoutEvent.NavigateToOrderConfirmation(
                        bookingData = bookingData,
                        isUserFirstOrder = isUserFirstOrder
                    )
            }
        }
}
