/*
 * Moves checkout from RemindMeState into restricted products validation on OnRemindMeComplete,
 * carrying a fulfillment type and emitting Loading as the side effect.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.RemindMeState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.tinder.StateMachine

/**
 * Transition from RemindMeState to restricted products validation, emitting a loading side effect.
 */
internal class RemindMeCompleteTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemindMeState>,
    private val fulfillmentType: FulfillmentType?,
) : (RemindMeState, CheckoutEvent.OnRemindMeComplete) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * fulfillmentType comes from the constructor, not from the state or the event, so it is fixed
     * when the handler is created. A null value is passed on unchanged.
     */
    override fun invoke(
        state: RemindMeState,
        event: CheckoutEvent.OnRemindMeComplete,
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> = with(stateBuilder) {
        // A new RestrictedProductsValidationState is built on each call. Loading is attached as
        // the side effect, which the state machine delivers together with this transition rather
        // than as a separate step.
        state.transitionTo(
            RestrictedProductsValidationState(fulfillmentType),
            sideEffect = CheckoutSideEffect.Loading,
        )
    }
}
