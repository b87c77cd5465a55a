/*
 * Ends the flow from the survey screen: an OnComplete event moves SurveyScreenState to
 * CheckoutState.Complete without a side effect.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyScreenState
import com.tinder.StateMachine

class SurveyScreenCompleteTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyScreenState>
) : (SurveyScreenState, CheckoutEvent.OnComplete) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * The event carries nothing used here; with(builder) brings the builder's transitionTo into
     * scope so it can be called on the current state.
     */
    override fun invoke(
        state: SurveyScreenState,
        event: CheckoutEvent.OnComplete
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(CheckoutState.Complete) }
}
