/*
 * Cancels the checkout when a back event arrives while in the remind-me state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RemindMeState
import com.tinder.StateMachine

/**
 * Needs the RemindMeState builder, so it can only be registered on that state.
 */
internal class RemindMeBackTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemindMeState>,
) : (RemindMeState, CheckoutEvent.OnBackFromRemindMe) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * Targets the shared CheckoutState.Cancel value and attaches no side effect.
   */
  override fun invoke(
    state: RemindMeState,
    event: CheckoutEvent.OnBackFromRemindMe,
  ) = with(this@RemindMeBackTransition.state) { state.transitionTo(CheckoutState.Cancel) }
}
