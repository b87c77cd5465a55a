/*
 * Wires the three outcomes of restricted-products validation for
 * RestrictedProductsValidationState. The absence of restricted products, their presence and a
 * validation failure each get their own event type. Each outcome is handled by a separate
 * transition object built from this same builder and run by the library when its event arrives.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.tinder.StateMachine

internal object RestrictedProductsValidationStateConfig :
    (
        StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<RestrictedProductsValidationState>
        ) -> Unit {

    override fun invoke(
        builder: StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<RestrictedProductsValidationState>
    ) {
        // Each handler is keyed by its event class, so the three registrations below do not
        // overlap.
        builder.on<CheckoutEvent.OnNoRestrictedProducts>(NoRestrictedProductsTransition(builder))
        builder.on<CheckoutEvent.OnHasRestrictedProducts>(HasRestrictedProductsTransition(builder))
        // A validation failure is its own event, kept apart from the has-products outcome.
        builder.on<CheckoutEvent.OnRestrictedProductsValidationError>(
            RestrictedProductsValidationErrorTransition(builder)
        )
    }

}
