/*
 * Stateless checkout state that, on entry, navigates to the error screen for an order with
 * unavailable products, without emitting any event.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.OrderUnavailableProductsErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

@Parcelize
object UnavailableProductsErrorState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(OrderUnavailableProductsErrorDestination)
    }
}
