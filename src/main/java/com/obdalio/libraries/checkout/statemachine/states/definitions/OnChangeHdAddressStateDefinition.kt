/*
 * Configures the OnChangeHdAddress state of the checkout graph so that cancel and back events each
 * have a handler. Any other event gets no transition from this definition.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.tinder.StateMachine

internal object OnChangeHdAddressStateDefinition :
    (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OnChangeHdAddress>) -> Unit {
    /**
     * The same builder is handed to both transitions, so their transitionTo calls resolve against
     * this state's definition.
     */
    override fun invoke(state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OnChangeHdAddress>) {
        // Matcher.any accepts every OnCancel instance regardless of its fields.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnCancel::class.java), OnChangeHdAddressCancelTransition(state))
        // A back event returns checkout to LocationSelectionState.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnBackFromHdEdit::class.java), OnChangeHdAddressBackTransition(state))
    }
}
