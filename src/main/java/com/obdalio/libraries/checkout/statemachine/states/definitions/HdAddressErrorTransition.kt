/*
 * Maps an Hd address error raised during reservation validation to the invalid Hd address state,
 * with no side effect attached.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.InvalidHdAddressState
import com.obdalio.libraries.checkout.statemachine.states.ReservationValidationState
import com.tinder.StateMachine

/**
 * Takes the reservation-validation builder, so this transition can only be attached to that state.
 */
internal class HdAddressErrorTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<ReservationValidationState>,
) : (ReservationValidationState, CheckoutEvent.OnHdAddressError) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * The event's contents are not read, and InvalidHdAddressState is used as a single instance, so
   * every such error leads to the same target.
   */
  override fun invoke(
    state: ReservationValidationState,
    event: CheckoutEvent.OnHdAddressError,
  ) = with(this@HdAddressErrorTransition.state) { state.transitionTo(InvalidHdAddressState) }
}
