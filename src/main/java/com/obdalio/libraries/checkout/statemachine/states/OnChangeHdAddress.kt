/*
 * Checkout state for editing the HD address: on entry it navigates to the address edit screen, and
 * back maps to the edit-specific back event.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.HdAddressEditDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

/**
 * Checkout state representing the HD address modification
 */
@Parcelize
object OnChangeHdAddress : CheckoutState() {
    /**
     * Overrides the base null default.
     */
    override val backNavigationEvent: CheckoutEvent
        get() = CheckoutEvent.OnBackFromHdEdit

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(HdAddressEditDestination)
}
