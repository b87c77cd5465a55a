/*
 * Defines the state in which restricted products are removed. It accepts cancellation, and once
 * removal is reported it returns the checkout to basket validation with a loading side effect. The
 * object configures the builder, and the private transition keeps that same builder so it can call
 * transitionTo.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.BasketValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RemoveRestrictedProductsState
import com.tinder.StateMachine

internal object RestrictedProductsRemovalStateDefinition :
  (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemoveRestrictedProductsState>) -> Unit {
  override fun invoke(
    state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemoveRestrictedProductsState>,
  ) {
    // Adds cancel handling through onCancelTransition before the removal event is registered.
    state.onCancelTransition()
    // The same builder instance goes into the transition, so its transitionTo applies to this
    // state.
    state.on<CheckoutEvent.OnRestrictedProductsRemoved>(RestrictedProductsRemovedTransition(state))
  }
}

/**
 * Private to the file because only this definition registers it.
 */
private class RestrictedProductsRemovedTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemoveRestrictedProductsState>,
) : (RemoveRestrictedProductsState, CheckoutEvent.OnRestrictedProductsRemoved) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  override fun invoke(
    state: RemoveRestrictedProductsState,
    event: CheckoutEvent.OnRestrictedProductsRemoved,
  ) = with(this@RestrictedProductsRemovedTransition.state) {
    // Same target and side effect as NoRestrictedProductsTransition, so removing restricted
    // products rejoins the path taken when none were found.
    state.transitionTo(
      BasketValidationState(),
      CheckoutSideEffect.Loading,
    )
  }
}
