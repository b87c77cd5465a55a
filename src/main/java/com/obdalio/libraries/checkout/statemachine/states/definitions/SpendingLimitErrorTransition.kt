/*
 * Moves to SpendingLimitErrorState when the spending-limit check reports an error. The state
 * machine calls invoke with the current state and the OnSpendingLimitError event and applies the
 * returned TransitionTo.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitErrorState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitValidationState
import com.tinder.StateMachine

// Transitions from SpendingLimitValidationState
internal class SpendingLimitErrorTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<SpendingLimitValidationState>
) : (SpendingLimitValidationState, CheckoutEvent.OnSpendingLimitError) ->
StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * The error event's contents are not passed on, and no side effect is attached, so the error
     * state has no details about the failure.
     */
    override fun invoke(
        state: SpendingLimitValidationState,
        event: CheckoutEvent.OnSpendingLimitError
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(SpendingLimitErrorState) }

}
