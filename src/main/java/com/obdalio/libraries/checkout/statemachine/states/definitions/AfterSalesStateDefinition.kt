/*
 * Defines what the after-sales state reacts to: any OnSurveyValidation event is handed, with the
 * state, to AfterSalesSurveyValidationTransition, which builds the move into survey validation,
 * and the cancel handling is added after it.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AfterSalesState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

object AfterSalesStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<AfterSalesState>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<AfterSalesState>) {
        with(builder) {
            // Entering validating survey state
            on(any<CheckoutEvent.OnSurveyValidation>(), AfterSalesSurveyValidationTransition(this))

            // Called inside the same builder scope, so whatever it registers applies to
            // after-sales states.
            onCancelTransition()
        }
    }
}
