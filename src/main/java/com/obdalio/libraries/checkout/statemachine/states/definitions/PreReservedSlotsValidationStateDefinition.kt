/*
 * Sets up the pre-reserved slot validation state as a fork. Showing the slots moves to
 * PreReservedSlotsScreenState, and skipping them moves to LocationSelectionState.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.tinder.StateMachine

internal object PreReservedSlotsValidationStateDefinition :
    (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsValidationState>) -> Unit {
    /**
     * Only two event types are registered here. Other events get no transition from this
     * definition.
     */
    override fun invoke(state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsValidationState>) {
        // OnShowPreReservedSlots opens the slots screen.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnShowPreReservedSlots::class.java), PreReservedSlotsShowTransition(state))
        // OnSkipPreReservedSlots bypasses the screen entirely.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnSkipPreReservedSlots::class.java), PreReservedSlotsSkipTransition(state))
    }
}
