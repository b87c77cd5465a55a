/*
 * Sends the checkout to its generic error state when an error event arrives while in the remind-me
 * state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RemindMeState
import com.tinder.StateMachine

/**
 * Bound to the RemindMeState builder, which limits it to that state.
 */
internal class RemindMeErrorTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemindMeState>,
) : (RemindMeState, CheckoutEvent.OnError) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * Nothing from the OnError event is read; the target is always CheckoutState.Error, with no side
   * effect.
   */
  override fun invoke(
    state: RemindMeState,
    event: CheckoutEvent.OnError,
  ) = with(this@RemindMeErrorTransition.state) { state.transitionTo(CheckoutState.Error) }
}
