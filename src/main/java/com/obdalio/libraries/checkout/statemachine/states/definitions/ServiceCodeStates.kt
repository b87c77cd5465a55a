/*
 * Adds the service code confirmation state and the final checkout states to a Tinder StateMachine
 * graph builder.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.ServiceCodeConfirmationState
import com.tinder.StateMachine

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.serviceCodeStates() {
  // Cancel and Complete have no outgoing transitions
  state<CheckoutState.Cancel> { }
  state<CheckoutState.Complete> { }
  // The error state can only be left by cancelling.
  state<CheckoutState.Error> {
    onCancelTransition()
  }
  state<ServiceCodeConfirmationState> {
    on(any<CheckoutEvent.OnComplete>()) {
      transitionTo(CheckoutState.Complete)
    }
    onCancelTransition()
    // Going back here lands in Cancel, which has no outgoing transitions, so the confirmation
    // cannot be re-entered from it.
    on(any<CheckoutEvent.OnBackFromAmendConfirmation>()) {
      transitionTo(CheckoutState.Cancel)
    }
  }
}
