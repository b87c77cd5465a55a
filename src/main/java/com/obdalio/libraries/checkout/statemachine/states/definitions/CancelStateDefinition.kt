/*
 * Gives the cancel state an empty definition: the builder receives no event handlers, so no event
 * registered here can move the machine out of CheckoutState.Cancel.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.tinder.StateMachine

object CancelStateDefinition : (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<CheckoutState.Cancel>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<CheckoutState.Cancel>) {

    }
}
