/*
 * Declares what order confirmation accepts: an AfterSales event is routed to
 * OrderConfirmationAfterSalesTransition, built with this builder so it can call transitionTo, and
 * the cancel handling is then added in the same scope.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.tinder.StateMachine

object OrderConfirmationStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OrderConfirmationState>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OrderConfirmationState>) {
        with(builder) {
            // any matches every AfterSales instance regardless of its field values.
            on(any<CheckoutEvent.AfterSales>(), OrderConfirmationAfterSalesTransition(this))

            onCancelTransition()
        }
    }
}
