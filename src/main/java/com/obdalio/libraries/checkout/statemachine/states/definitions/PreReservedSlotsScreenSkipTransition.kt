/*
 * Sends checkout from the pre-reserved slots screen to LocationSelectionState when the user skips
 * the offered slots.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.tinder.StateMachine

/**
 * Differs from PreReservedSlotsSkipTransition only in its source state: this one handles the skip
 * while the screen is showing, that one handles it during validation.
 */
internal class PreReservedSlotsScreenSkipTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsScreenState>,
) : (PreReservedSlotsScreenState, CheckoutEvent.OnSkipPreReservedSlots) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * with(stateBuilder) brings the builder's transitionTo into scope. The target is the same
     * value for every skip, and no side effect is sent.
     */
    override fun invoke(
        state: PreReservedSlotsScreenState,
        event: CheckoutEvent.OnSkipPreReservedSlots,
    ) = with(stateBuilder) { state.transitionTo(LocationSelectionState) }
}
