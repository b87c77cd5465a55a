/*
 * Adds a shared rule to any checkout state's definition so that a cancel event moves the machine
 * into the Cancel state.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

/**
 * Generic over T, so one call works inside any state's definition block.
 */
fun <T : CheckoutState> StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<T>.onCancelTransition() {
    on<CheckoutEvent.OnCancel> {
        transitionTo(CheckoutState.Cancel)
    }
}
