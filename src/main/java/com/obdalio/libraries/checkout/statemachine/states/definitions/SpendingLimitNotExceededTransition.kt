/*
 * Moves on to ReservationValidationState once the spending limit is not exceeded. Unlike the other
 * transitions here, the data for the next state comes from the constructor, not the event. The
 * timeslot is fixed when the handler object is created and reused on every call.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.ReservationValidationState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitValidationState
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.tinder.StateMachine

/**
 * The reservationTimeSlot value is captured once at construction. If the handler is built before a
 * slot is known, every later transition passes null.
 */
internal class SpendingLimitNotExceededTransition(
    private val builder: StateMachine
        .GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>
        .StateDefinitionBuilder<SpendingLimitValidationState>,
    private val reservationTimeSlot: TimeSlot?
) : (SpendingLimitValidationState, CheckoutEvent.OnSpendingLimitNotExceeded) ->
StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {

    /**
     * Ignores the event and forwards the stored, possibly null, timeslot to
     * ReservationValidationState unchanged, with no side effect.
     */
    override fun invoke(
        state: SpendingLimitValidationState,
        event: CheckoutEvent.OnSpendingLimitNotExceeded
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(ReservationValidationState(reservationTimeSlot)) }

}
