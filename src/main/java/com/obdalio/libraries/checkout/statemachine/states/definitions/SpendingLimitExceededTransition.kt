/*
 * Handles the case where the spending-limit check finds the limit exceeded. It moves from
 * SpendingLimitValidationState to a SpendingLimitExceededState that carries the event's
 * spendingLimitExceeded value, so the next state can show what was exceeded.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitExceededState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitValidationState
import com.tinder.StateMachine

/**
 * Expects the SpendingLimitValidationState builder, whose scope provides transitionTo.
 */
internal class SpendingLimitExceededTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<SpendingLimitValidationState>
) : (SpendingLimitValidationState, CheckoutEvent.OnSpendingLimitExceeded) ->
        StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * A fresh SpendingLimitExceededState is built on each call from the event's payload, and no
     * side effect is emitted.
     */
    override fun invoke(
        state: SpendingLimitValidationState,
        event: CheckoutEvent.OnSpendingLimitExceeded
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(SpendingLimitExceededState(event.spendingLimitExceeded)) }

}
