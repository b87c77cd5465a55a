/*
 * On entry, navigates to the location selection screen; back from here maps to the cancel event
 * rather than a screen-specific back event.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.LocationSelectionDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

/**
 * Checkout state representing the selection for a keep-it-ready or take-away order
 */
@Parcelize
object LocationSelectionState : CheckoutState() {
    /**
     * Unlike the HD screens, back here yields cancel instead of a step back.
     */
    override val backNavigationEvent: CheckoutEvent
        get() = CheckoutEvent.OnCancel

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(LocationSelectionDestination)
}
