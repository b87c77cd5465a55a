/*
 * Builds the event handling for the Error checkout state as a lambda applied to Tinder's state
 * definition builder.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

/**
 * Only onCancelTransition is added here, so no other event has a way out of Error from this block.
 */
internal val ErrorStateDefinition: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<CheckoutState.Error>.() -> Unit = {
    onCancelTransition()
}
