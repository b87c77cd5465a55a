/*
 * Registers the timeslot selection states on a Tinder StateMachine graph builder, so it must be
 * called inside a graph definition. Most events from timeslot selection are handled by transition
 * objects, each built with this state's builder scope; going back returns to location selection.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.timeSlotStates() {
    state<TimeslotSelectionState> {
        on(any<CheckoutEvent.OnReservationCompleted>(), ReservationCompletedTransition(this))
        on(any<CheckoutEvent.OnChangePreferredStore>(), ChangePreferredStoreTransition(this))
        on(any<CheckoutEvent.OnFullyBooked>(), FullyBookedTransition(this))
        on(any<CheckoutEvent.OnReservationError>(), ReservationErrorTransition(this))
        on(any<CheckoutEvent.OnBackFromTimeslotSelection>()) {
            transitionTo(LocationSelectionState)
        }
        onCancelTransition()
    }
    // The fully booked and reservation error states can only be left by cancelling, and no other
    // event has a transition from them.
    state<FullyBookedTimeslotState> {
        onCancelTransition()
    }
    state<ReservationErrorState> {
        onCancelTransition()
    }
}
