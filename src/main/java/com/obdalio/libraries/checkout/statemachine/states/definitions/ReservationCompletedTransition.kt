/*
 * Ends a successful reservation made during timeslot selection by moving to
 * OrderConfirmationState. The booking details travel from the OnReservationCompleted event into
 * the new state, so the confirmation step has them without any shared storage.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * Bound to the TimeslotSelectionState builder, whose scope provides the transitionTo call used
 * below.
 */
internal class ReservationCompletedTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<TimeslotSelectionState>
) : (TimeslotSelectionState, CheckoutEvent.OnReservationCompleted) ->
StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * Builds a new OrderConfirmationState on each call from the event's bookingData; no side
     * effect is emitted.
     */
    override fun invoke(
        state: TimeslotSelectionState,
        event: CheckoutEvent.OnReservationCompleted
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(OrderConfirmationState(event.bookingData)) }

}
