/*
 * Sets up the event handling for SpendingLimitErrorState. It registers nothing itself and leaves
 * all wiring to the onCancelTransition builder extension, so this state reacts to whatever that
 * helper installs.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitErrorState
import com.tinder.StateMachine

internal object SpendingLimitErrorStateConfig :
    (
        StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<SpendingLimitErrorState>
        ) -> Unit {

    override fun invoke(
        builder: StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<SpendingLimitErrorState>
    ) {
        // SpendingLimitExceededStateConfig makes the same single call.
        builder.onCancelTransition()
    }

}
