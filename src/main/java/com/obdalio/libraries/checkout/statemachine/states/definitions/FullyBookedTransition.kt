/*
 * Sends the checkout from TimeslotSelectionState to FullyBookedTimeslotState once an OnFullyBooked
 * event comes in. The state machine calls invoke with the current state and the event and acts on
 * the returned TransitionTo.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * The builder must be the TimeslotSelectionState definition builder, since its scope supplies
 * transitionTo.
 */
internal class FullyBookedTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<TimeslotSelectionState>
) : (TimeslotSelectionState, CheckoutEvent.OnFullyBooked) ->
        StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * The event carries nothing used here, and no side effect is attached, so only the state
     * changes.
     */
    override fun invoke(
        state: TimeslotSelectionState,
        event: CheckoutEvent.OnFullyBooked
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(FullyBookedTimeslotState) }

}
