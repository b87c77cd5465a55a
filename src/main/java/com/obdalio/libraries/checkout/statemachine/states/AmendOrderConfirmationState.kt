/*
 * Singleton state, parcelled by the plugin, that navigates to the amend-order confirmation
 * destination on entry and has its own back event.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object AmendOrderConfirmationState : CheckoutState() {

    /**
     * Replaces the inherited back event with one specific to leaving the amend confirmation.
     */
    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnBackFromAmendConfirmation

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(AmendOrderConfirmationDestination)
}
