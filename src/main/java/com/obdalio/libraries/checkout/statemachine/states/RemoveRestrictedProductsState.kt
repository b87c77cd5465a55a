/*
 * Checkout state that opens the restricted products removal screen on entry. It does not override
 * backNavigationEvent, so it keeps the one CheckoutState defines.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.RestrictedProductsRemovalDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

@Parcelize
object RemoveRestrictedProductsState : CheckoutState() {
    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(RestrictedProductsRemovalDestination)
    }
}
