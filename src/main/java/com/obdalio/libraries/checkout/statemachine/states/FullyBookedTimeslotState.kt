/*
 * Checkout state whose entry navigates to the fully booked timeslot screen.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.FullyBookedDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

@Parcelize
object FullyBookedTimeslotState : CheckoutState() {
    /**
     * Back navigation event stays the inherited null.
     */
    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(FullyBookedDestination)
}
