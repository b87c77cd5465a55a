/*
 * Stateless singleton state, parcelled by the kotlinx plugin, whose entry action navigates to the
 * amend-order validation error destination.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderValidationErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import kotlinx.parcelize.Parcelize

@Parcelize
object AmendErrorState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(AmendOrderValidationErrorDestination)

}
