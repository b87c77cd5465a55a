/*
 * Sends the basket-validation state straight to CheckoutState.Cancel when an empty-basket event
 * arrives, with no side effect attached.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.BasketValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

class BasketValidationEmptyBasketTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<BasketValidationState>
) : (BasketValidationState, CheckoutEvent.OnEmptyBasket) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Neither the event nor the state's data affects the result; the state is only the receiver
     * that transitionTo, resolved through with(builder), needs.
     */
    override fun invoke(
        state: BasketValidationState,
        event: CheckoutEvent.OnEmptyBasket
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(CheckoutState.Cancel) }
}
