/*
 * Handles a failure while validating restricted products by moving to a dedicated error state,
 * separate from the CheckoutState.Error target that RemindMeErrorTransition uses.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationErrorState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.tinder.StateMachine

/**
 * Uses the same builder type as HasRestrictedProductsTransition and
 * NoRestrictedProductsTransition, which cover the other outcomes of this validation.
 */
internal class RestrictedProductsValidationErrorTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RestrictedProductsValidationState>,
) : (RestrictedProductsValidationState, CheckoutEvent.OnRestrictedProductsValidationError) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * The event's contents are ignored and no side effect is attached;
   * RestrictedProductsValidationErrorState is used as a single instance, so every failure lands in
   * the same state.
   */
  override fun invoke(
    state: RestrictedProductsValidationState,
    event: CheckoutEvent.OnRestrictedProductsValidationError,
  ) = with(this@RestrictedProductsValidationErrorTransition.state) { state.transitionTo(RestrictedProductsValidationErrorState) }
}
