/*
 * When reservation validation reports an existing reservation, moves straight to order
 * confirmation using the booking data delivered by the event.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.ReservationValidationState
import com.tinder.StateMachine

/**
 * Bound to the reservation-validation builder, alongside the no-reservation and Hd address error
 * outcomes of the same state.
 */
internal class ReservationPresentTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<ReservationValidationState>,
) : (ReservationValidationState, CheckoutEvent.OnReservationPresent) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * Unlike NoReservationTransition, the data comes from the event rather than the constructor, so
   * each event supplies its own bookingData to OrderConfirmationState.
   */
  override fun invoke(
    state: ReservationValidationState,
    event: CheckoutEvent.OnReservationPresent,
  ) = with(this@ReservationPresentTransition.state) { state.transitionTo(OrderConfirmationState(event.bookingData)) }
}
