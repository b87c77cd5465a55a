/*
 * Moves the checkout from TimeslotSelectionState to HdStoreSelectionState when a preferred-store
 * change arrives. The class is a function object over the current state and the event, so it can
 * be handed to the builder's on registration the way the config objects here hand over their
 * transitions.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.HdStoreSelectionState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * Holds the StateDefinitionBuilder because transitionTo can only be called inside that builder's
 * scope. It must be the builder for TimeslotSelectionState so the handler's state type lines up.
 */
internal class ChangePreferredStoreTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<TimeslotSelectionState>
) : (TimeslotSelectionState, CheckoutEvent.OnChangePreferredStore) ->
        StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * Reads nothing from the event and names no side effect, so the transition only switches the
     * state.
     */
    override fun invoke(
        state: TimeslotSelectionState,
        event: CheckoutEvent.OnChangePreferredStore
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(HdStoreSelectionState) }

}
