/*
 * Handles the event reporting restricted products during restricted-products validation by moving
 * the checkout to age checking, carrying the products from the event. The class wraps a state
 * definition builder and is itself the transition function, so it is meant to be passed to that
 * builder's on call.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AgeCheckerState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.tinder.StateMachine

/**
 * Holds the builder only so invoke can reach its transitionTo extension; the builder's state type
 * fixes which state this transition can start from.
 */
internal class HasRestrictedProductsTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RestrictedProductsValidationState>,
) : (RestrictedProductsValidationState, CheckoutEvent.OnHasRestrictedProducts) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * The builder is reached through the qualified this because the parameter named state shadows
   * the field; the event's restrictedProducts go unchanged into the new AgeCheckerState.
   */
  override fun invoke(
    state: RestrictedProductsValidationState,
    transition: CheckoutEvent.OnHasRestrictedProducts,
  ) = with(this@HasRestrictedProductsTransition.state) { state.transitionTo(AgeCheckerState(transition.restrictedProducts)) }
}
