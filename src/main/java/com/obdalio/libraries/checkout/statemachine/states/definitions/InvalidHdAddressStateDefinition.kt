/*
 * Defines the invalid Hd address state, whose only registered event is the dismissal of the error,
 * which sends the checkout back to location selection. The object is applied to the state's
 * builder and hands that same builder to the private transition class, so the transition can call
 * transitionTo from inside it.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.InvalidHdAddressState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.tinder.StateMachine

/**
 * A singleton function object, so it can be supplied wherever a state definition lambda is
 * expected.
 */
internal object InvalidHdAddressStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<InvalidHdAddressState>) -> Unit {
  /**
   * Only the dismissal event is registered, so other events find no handler in this definition.
   */
  override fun invoke(
    state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<InvalidHdAddressState>,
  ) = state.on<CheckoutEvent.OnHdAddressErrorDismissed>(HdAddressErrorDismissedTransition(state))
}

/**
 * Private to the file because only this definition registers it.
 */
private class HdAddressErrorDismissedTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<InvalidHdAddressState>,
) : (InvalidHdAddressState, CheckoutEvent.OnHdAddressErrorDismissed) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * Ignores both arguments and always returns LocationSelectionState as the target, with no side
   * effect.
   */
  override fun invoke(
    state: InvalidHdAddressState,
    event: CheckoutEvent.OnHdAddressErrorDismissed,
  ) = with(this@HdAddressErrorDismissedTransition.state) { state.transitionTo(LocationSelectionState) }
}
