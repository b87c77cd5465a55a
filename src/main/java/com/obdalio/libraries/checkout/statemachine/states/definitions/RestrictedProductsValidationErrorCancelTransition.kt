/*
 * Leaves RestrictedProductsValidationErrorState for CheckoutState.Cancel when the user cancels.
 * RestrictedProductsValidationErrorStateConfig creates it with the same builder it registers it
 * on, which is what lets transitionTo resolve inside invoke.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationErrorState
import com.tinder.StateMachine

/**
 * The builder's state type must be RestrictedProductsValidationErrorState to match the state
 * parameter of invoke.
 */
internal class RestrictedProductsValidationErrorCancelTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<RestrictedProductsValidationErrorState>
) : (RestrictedProductsValidationErrorState, CheckoutEvent.OnCancel) ->
StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * Always targets CheckoutState.Cancel, ignores the OnCancel payload and emits no side effect.
     */
    override fun invoke(
        state: RestrictedProductsValidationErrorState,
        event: CheckoutEvent.OnCancel
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(CheckoutState.Cancel) }

}
