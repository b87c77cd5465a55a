/*
 * Books a reservation through the one-click processor and maps the outcome. Success navigates to
 * order confirmation with the first-order flag, and an error becomes an error event. BookingNeeded
 * switches the state to slot reservation and advances the flow.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.MutableLiveData
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult

suspend fun CheckoutViewModel.oneClickBookReservation(
    loader: MutableLiveData<Boolean?>,
    oneClickCheckoutResult: OneClickCheckoutResult
) {
    try {
        val checkout = oneClickCheckoutProcessor.oneClickBookReservation(
            oneClickCheckoutResult
        )

        if (checkout is OneClickCheckoutProcessor.OneClickCheckout.OneClickCheckoutSuccessful) {
            // isUserFirstOrder holds whatever getUserProfile last stored, or its prior value if no
            // profile was loaded.
            event.value = CheckoutViewModel.CheckoutEvent.NavigateToOrderConfirmation(
                checkout.bookingData, isUserFirstOrder
            )
        } else if (checkout is OneClickCheckoutProcessor.OneClickCheckout.OneClickCheckoutError) {
            event.value = CheckoutViewModel.CheckoutEvent.Error(
                checkout.error
            )
        } else if (checkout == OneClickCheckoutProcessor.OneClickCheckout.BookingNeeded) {
            checkoutState = CheckoutViewModel.CheckoutState.ReserveSlotNeededCheckout
            processNextStep()
        }
    } finally {
        // The loader is hidden whether the booking succeeds or throws.
        loader.value = false
    }
}
