/*
 * Defines which events the pre-reserved slots screen reacts to: its cancel handling plus the skip
 * and booked events. Each handler is a transition built from this same builder.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.tinder.StateMachine

internal object PreReservedSlotsScreenStateDefinition :
    (StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsScreenState>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsScreenState>) {
        // onCancelTransition is called on the same builder before the screen-specific handlers are
        // registered.
        state.onCancelTransition()
        // Skipping leads to LocationSelectionState.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnSkipPreReservedSlots::class.java), PreReservedSlotsScreenSkipTransition(state))
        // Booking ends at OrderConfirmationState, which carries the event's bookingData.
        state.on(StateMachine.Matcher.any(CheckoutEvent.OnPreReservedSlotBooked::class.java), PreReservedSlotsBookedTransition(state))
    }
}
