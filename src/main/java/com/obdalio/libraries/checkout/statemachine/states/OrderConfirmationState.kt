/*
 * Carries booking data and an unavailable-products check flag, and on entry navigates to the order
 * confirmation screen built from both.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.statemachine.destinations.OrderConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

/**
 * Data class, so two states with equal booking data and flag compare equal.
 */
@Parcelize
data class OrderConfirmationState(
    private val bookingData: BookingData,
    private val verifyUnavailableProducts: Boolean = false,
) : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(
            OrderConfirmationDestination.build(bookingData, verifyUnavailableProducts)
        )
    }
}
