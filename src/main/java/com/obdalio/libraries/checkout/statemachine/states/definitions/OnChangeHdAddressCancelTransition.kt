/*
 * Implements the cancel handler for the OnChangeHdAddress state as a function class. It can be
 * passed wherever Tinder's builder expects a (state, event) -> TransitionTo lambda.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.tinder.StateMachine

// Cancelling while changing the home delivery address ends the checkout.
internal class OnChangeHdAddressCancelTransition(private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OnChangeHdAddress>) :
    (OnChangeHdAddress, CheckoutEvent.OnCancel) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * The OnCancel event is not read, so every cancel from this state has the same result.
     */
    override operator fun invoke(
        onState: OnChangeHdAddress,
        event: CheckoutEvent.OnCancel
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
        // transitionTo is a member extension of the builder, so it can only be called inside
        // with(stateBuilder).
        return with(stateBuilder) {
            // No side effect argument is given, so the move to Cancel carries none.
            onState.transitionTo(CheckoutState.Cancel)
        }
    }
}
