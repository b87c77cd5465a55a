/*
 * Registers the survey screen's only exit: any OnComplete event goes through
 * SurveyScreenCompleteTransition to the complete state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyScreenState
import com.tinder.StateMachine

object SurveyScreenStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyScreenState>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<SurveyScreenState>) {
        with(builder) {
            // No cancel handling is added here, unlike the after-sales and order-confirmation
            // definitions, so only OnComplete is handled from this state.
            on(any<CheckoutEvent.OnComplete>(), SurveyScreenCompleteTransition(this))
        }
    }
}
