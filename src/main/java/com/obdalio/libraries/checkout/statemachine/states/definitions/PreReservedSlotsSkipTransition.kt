/*
 * Lets checkout leave pre-reserved slot validation directly for LocationSelectionState when
 * OnSkipPreReservedSlots arrives, so the slots screen is never shown.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.tinder.StateMachine

/**
 * Shares its event type with PreReservedSlotsScreenSkipTransition. The two differ only by source
 * state and builder.
 */
internal class PreReservedSlotsSkipTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsValidationState>,
) : (PreReservedSlotsValidationState, CheckoutEvent.OnSkipPreReservedSlots) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Returns the transition without a side effect, so only the state changes.
     */
    override fun invoke(
        state: PreReservedSlotsValidationState,
        event: CheckoutEvent.OnSkipPreReservedSlots,
    ) = with(stateBuilder) { state.transitionTo(LocationSelectionState) }
}
