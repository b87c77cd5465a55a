/*
 * Checkout state for choosing an HD store: entering it navigates to the store selection screen,
 * and back navigation maps to its own back event.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.HdStoreSelectionDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object HdStoreSelectionState : CheckoutState() {
    /**
     * Non-null, unlike the base default.
     */
    override val backNavigationEvent: CheckoutEvent
        get() = CheckoutEvent.OnBackFromHdStoreSelection

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(HdStoreSelectionDestination)
}
