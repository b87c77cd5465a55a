/*
 * Checkout state whose entry navigates to the invalid HD address screen.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.InvalidHdAddressDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

@Parcelize
object InvalidHdAddressState : CheckoutState() {
    /**
     * No back navigation override, so the base null applies.
     */
    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(InvalidHdAddressDestination)
}
