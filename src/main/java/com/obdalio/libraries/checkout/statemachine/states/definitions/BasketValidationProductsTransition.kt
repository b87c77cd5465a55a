/*
 * Moves the basket-validation state on to spending-limit validation once an event reports products
 * in the basket, carrying an email into the next state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.BasketValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitValidationState
import com.tinder.StateMachine

class BasketValidationProductsTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<BasketValidationState>,
    private val email: String?
) : (BasketValidationState, CheckoutEvent.OnProductsInBasket) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    override fun invoke(
        state: BasketValidationState,
        event: CheckoutEvent.OnProductsInBasket
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(SpendingLimitValidationState(email)) }
}
