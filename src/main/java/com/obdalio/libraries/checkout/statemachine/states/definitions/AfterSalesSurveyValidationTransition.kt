/*
 * Builds the after-sales to survey-validation transition: given an after-sales state and a
 * survey-validation event, it moves to a fresh SurveyValidationState with no side effect.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AfterSalesState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SurveyValidationState
import com.tinder.StateMachine

class AfterSalesSurveyValidationTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<AfterSalesState>
) : (AfterSalesState, CheckoutEvent.OnSurveyValidation) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * The event is not read; transitionTo is only reachable as a member extension of the builder,
     * so with(builder) is needed to call it on the current state.
     */
    override fun invoke(
        state: AfterSalesState,
        event: CheckoutEvent.OnSurveyValidation
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(builder) { state.transitionTo(SurveyValidationState()) }
}
