/*
 * Moves checkout from the pre-reserved slots screen to order confirmation once a slot is booked,
 * carrying the booking data over.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.tinder.StateMachine

/**
 * Built by PreReservedSlotsScreenStateDefinition with that state's builder, whose scope provides
 * transitionTo.
 */
internal class PreReservedSlotsBookedTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<PreReservedSlotsScreenState>,
) : (PreReservedSlotsScreenState, CheckoutEvent.OnPreReservedSlotBooked) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    /**
     * Creates a new OrderConfirmationState on each call from the event's bookingData, so
     * confirmation shows whatever that booking event carried. No side effect is passed.
     */
    override fun invoke(
        state: PreReservedSlotsScreenState,
        event: CheckoutEvent.OnPreReservedSlotBooked,
    ) = with(stateBuilder) { state.transitionTo(OrderConfirmationState(bookingData = event.bookingData)) }
}
