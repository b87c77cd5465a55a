/*
 * Checkout state that navigates to time slot selection on entry, with the back event supplied by
 * whoever creates it and defaulting to null.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.TimeSlotSelectionDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeslotSelectionState(private val navigateBackEvent: CheckoutEvent? = null) : CheckoutState() {

    /**
     * Set once from the constructor argument, so equal back events give equal data class
     * instances.
     */
    override val backNavigationEvent: CheckoutEvent? = navigateBackEvent

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(TimeSlotSelectionDestination)
    }
}
