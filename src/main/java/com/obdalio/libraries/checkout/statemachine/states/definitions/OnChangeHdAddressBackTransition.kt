/*
 * Handles OnBackFromHdEdit while in OnChangeHdAddress by moving the checkout graph to
 * LocationSelectionState, with no side effect passed.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.tinder.StateMachine

/**
 * Holds the state's definition builder because transitionTo is only callable within that builder's
 * scope. OnChangeHdAddressStateDefinition creates one instance per definition and registers it as
 * the handler.
 */
internal class OnChangeHdAddressBackTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OnChangeHdAddress>,
) : (OnChangeHdAddress, CheckoutEvent.OnBackFromHdEdit) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Every call yields the same target, whatever the state or event carry.
     */
    override fun invoke(
        state: OnChangeHdAddress,
        event: CheckoutEvent.OnBackFromHdEdit,
    ) = with(stateBuilder) { state.transitionTo(LocationSelectionState) }
}
