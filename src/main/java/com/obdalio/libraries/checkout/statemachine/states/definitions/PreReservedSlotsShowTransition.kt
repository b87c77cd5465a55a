/*
 * Advances checkout from pre-reserved slot validation to the screen that shows the slots when
 * OnShowPreReservedSlots arrives.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.tinder.StateMachine

/**
 * Registered by PreReservedSlotsValidationStateDefinition. The builder must be that state's
 * builder, since transitionTo is scoped to it.
 */
internal class PreReservedSlotsShowTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsValidationState>,
) : (PreReservedSlotsValidationState, CheckoutEvent.OnShowPreReservedSlots) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * PreReservedSlotsScreenState is passed as is, without constructing anything, so nothing from
     * the event reaches the screen state and no side effect is emitted.
     */
    override fun invoke(
        state: PreReservedSlotsValidationState,
        event: CheckoutEvent.OnShowPreReservedSlots,
    ) = with(stateBuilder) { state.transitionTo(PreReservedSlotsScreenState) }
}
