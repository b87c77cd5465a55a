/*
 * Gives survey validation two exits chosen by event type: OnShowSurvey leads to the survey screen,
 * and OnComplete leads straight to the complete state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyValidationState
import com.tinder.StateMachine

object SurveyValidationStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyValidationState>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyValidationState>) {
        with(builder) {
            // Each transition is built with this same builder, since it needs the builder's scope
            // to call transitionTo; no cancel handling is registered for this state.
            on(any<CheckoutEvent.OnShowSurvey>(), SurveyValidationShowSurveyTransition(this))
            on(any<CheckoutEvent.OnComplete>(), SurveyValidationCompleteTransition(this))
        }
    }
}
