/*
 * Checkout state whose entry action opens the PupEdit destination, with back navigation reported
 * as OnBackFromPupEdit. It holds no data, so one shared object serves every entry.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.PupEditDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object PupEditState : CheckoutState() {
    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(PupEditDestination)
    }

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnBackFromPupEdit
}
