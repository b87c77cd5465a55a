/*
 * Checkout state whose entry action opens the remind-me destination, with back navigation reported
 * as OnBackFromRemindMe. It holds no data, so one shared object serves every entry.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.RemindMeDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object RemindMeState : CheckoutState() {
    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(RemindMeDestination)
    }

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnBackFromRemindMe
}
