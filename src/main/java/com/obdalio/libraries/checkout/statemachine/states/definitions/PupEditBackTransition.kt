/*
 * Returns checkout from PupEditState to LocationSelectionState when OnBackFromPupEdit is received.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.PupEditState
import com.tinder.StateMachine

/**
 * Built by PupEditStateDefinition with PupEditState's builder, because transitionTo is only
 * reachable inside that builder's scope.
 */
internal class PupEditBackTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PupEditState>,
) : (PupEditState, CheckoutEvent.OnBackFromPupEdit) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Declares its return type explicitly, unlike the sibling transitions, but produces the same
     * kind of value: a move to LocationSelectionState with no side effect.
     */
    override fun invoke(
        state: PupEditState,
        event: CheckoutEvent.OnBackFromPupEdit,
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(stateBuilder) { state.transitionTo(LocationSelectionState) }
}
