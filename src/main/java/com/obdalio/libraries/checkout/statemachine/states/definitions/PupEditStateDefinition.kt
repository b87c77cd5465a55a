/*
 * Registers PupEditState's handlers: onCancelTransition and a back handler that returns to
 * location selection.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.PupEditState
import com.tinder.StateMachine

internal object PupEditStateDefinition :
    (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PupEditState>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PupEditState>) {
        // Called first, on the same builder that the back handler receives.
        state.onCancelTransition()
        // An OnBackFromPupEdit event of any content leads to LocationSelectionState.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnBackFromPupEdit::class.java), PupEditBackTransition(state))
    }
}
