/*
 * Configures SpendingLimitExceededState by delegating to onCancelTransition, the same helper the
 * spending-limit error state uses. Any handler change for this state therefore has to be made in
 * that helper or added beside the call.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitExceededState
import com.tinder.StateMachine

internal object SpendingLimitExceededStateConfig :
    (
        StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<SpendingLimitExceededState>
        ) -> Unit {

    override fun invoke(
        builder: StateMachine
            .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
            .StateDefinitionBuilder<SpendingLimitExceededState>
    ) {
        // Only the handlers installed by this helper exist for this state.
        builder.onCancelTransition()
    }

}
