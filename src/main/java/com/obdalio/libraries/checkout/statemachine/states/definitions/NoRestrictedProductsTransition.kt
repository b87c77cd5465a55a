/*
 * Moves from restricted-products validation to basket validation when the check reports no
 * restricted products, emitting a loading side effect together with the state change.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.BasketValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.tinder.StateMachine

/**
 * Uses the same builder type as HasRestrictedProductsTransition, which handles the opposite
 * outcome of this validation.
 */
internal class NoRestrictedProductsTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RestrictedProductsValidationState>,
) : (RestrictedProductsValidationState, CheckoutEvent.OnNoRestrictedProducts) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  override fun invoke(
    state: RestrictedProductsValidationState,
    event: CheckoutEvent.OnNoRestrictedProducts,
  ) = with(this@NoRestrictedProductsTransition.state) {
    // A fresh BasketValidationState is built on each event, and CheckoutSideEffect.Loading is
    // returned with the transition for whatever observes the machine's side effects.
    state.transitionTo(
      BasketValidationState(),
      CheckoutSideEffect.Loading,
    )
  }
}
