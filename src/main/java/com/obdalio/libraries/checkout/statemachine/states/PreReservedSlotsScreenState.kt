/*
 * Checkout state whose entry action navigates to the pre-reserved slots screen. A back press there
 * is reported to the state machine as OnCancel.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.PreReservedSlotsDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object PreReservedSlotsScreenState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(PreReservedSlotsDestination)
    }

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnCancel

}
