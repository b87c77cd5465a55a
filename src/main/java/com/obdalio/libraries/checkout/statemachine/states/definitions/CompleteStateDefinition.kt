/*
 * Leaves the complete state with no registered events, so CheckoutState.Complete acts as an end
 * point: nothing in this definition lets the machine leave it once reached.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

object CompleteStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<CheckoutState.Complete>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<CheckoutState.Complete>) {

    }
}
