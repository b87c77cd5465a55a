/*
 * Takes survey validation to the survey screen when an OnShowSurvey event arrives, with no side
 * effect.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyScreenState
import com.obdalio.libraries.checkout.statemachine.states.SurveyValidationState
import com.tinder.StateMachine

class SurveyValidationShowSurveyTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyValidationState>
) : (SurveyValidationState, CheckoutEvent.OnShowSurvey) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * SurveyScreenState is referenced without a constructor call, so every transition here targets
     * that same value, while entry into survey validation builds a new SurveyValidationState each
     * time; nothing from the event is carried over.
     */
    override fun invoke(
        state: SurveyValidationState,
        event: CheckoutEvent.OnShowSurvey
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(SurveyScreenState) }
}
