/*
 * Defines how RestrictedProductsValidationErrorState reacts to events. When the graph is built,
 * invoke receives that state's definition builder and registers a single OnCancel handler, so no
 * other event gets a transition from this config.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationErrorState
import com.tinder.StateMachine

internal object RestrictedProductsValidationErrorStateConfig :
    (
        StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<RestrictedProductsValidationErrorState>
        ) -> Unit {

    /**
     * Called once per graph build with the builder for this state.
     */
    override fun invoke(
        builder: StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<RestrictedProductsValidationErrorState>
    ) {
        // Passes the same builder into the transition so its transitionTo call runs in this
        // state's scope.
        builder.on<CheckoutEvent.OnCancel>(RestrictedProductsValidationErrorCancelTransition(builder))
    }

}
