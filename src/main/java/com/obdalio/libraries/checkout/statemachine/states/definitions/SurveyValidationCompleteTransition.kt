/*
 * Lets survey validation finish without showing a survey: an OnComplete event moves
 * SurveyValidationState directly to CheckoutState.Complete, with no side effect.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyValidationState
import com.tinder.StateMachine

class SurveyValidationCompleteTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyValidationState>
) : (SurveyValidationState, CheckoutEvent.OnComplete) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Same target as the survey screen's completion; the state's data and the event are not read,
     * and transitionTo is reached through with(builder).
     */
    override fun invoke(
        state: SurveyValidationState,
        event: CheckoutEvent.OnComplete
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(CheckoutState.Complete) }
}
