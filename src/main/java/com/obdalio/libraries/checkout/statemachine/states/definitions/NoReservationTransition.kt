/*
 * When reservation validation finds no reservation, moves on to validating pre-reserved slots,
 * carrying a time slot fixed when the transition is built rather than anything taken from the
 * event.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.obdalio.libraries.checkout.statemachine.states.ReservationValidationState
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.tinder.StateMachine

/**
 * reservationTimeSlot may be null and is captured at construction, so each instance uses the same
 * slot for every no-reservation event it handles.
 */
internal class NoReservationTransition(
  private val state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<ReservationValidationState>,
  private val reservationTimeSlot: TimeSlot?,
) : (ReservationValidationState, CheckoutEvent.OnNoReservation) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
  /**
   * The new PreReservedSlotsValidationState receives reservationTimeSlot exactly as stored, null
   * included; neither the event nor the current state contributes to it.
   */
  override fun invoke(
    state: ReservationValidationState,
    event: CheckoutEvent.OnNoReservation,
  ) = with(this@NoReservationTransition.state) { state.transitionTo(PreReservedSlotsValidationState(reservationTimeSlot)) }
}
