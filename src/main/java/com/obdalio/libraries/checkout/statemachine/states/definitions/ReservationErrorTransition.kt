/*
 * Turns a reservation failure in TimeslotSelectionState into a move to ReservationErrorState. Like
 * the other transition classes here, it is a function from state and event to the library's
 * TransitionTo, built around the state definition builder that gives access to transitionTo.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * Takes the TimeslotSelectionState builder so the handler runs in its scope.
 */
internal class ReservationErrorTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<TimeslotSelectionState>
) : (TimeslotSelectionState, CheckoutEvent.OnReservationError) ->
StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * No data from OnReservationError reaches the target state and no side effect is set, so every
     * error looks the same downstream.
     */
    override fun invoke(
        state: TimeslotSelectionState,
        event: CheckoutEvent.OnReservationError
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(ReservationErrorState) }

}
