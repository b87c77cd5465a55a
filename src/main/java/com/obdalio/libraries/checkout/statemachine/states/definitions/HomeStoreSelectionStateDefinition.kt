/*
 * Sets where checkout can go from home delivery store selection: back to timeslot selection,
 * forward to order confirmation, or to one of two failure states. The lambda runs against Tinder's
 * state definition builder, and each on<> call registers a handler for one event type.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.HdStoreSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * Going back creates a new TimeslotSelectionState with OnBackFromTimeslotSelection as its
 * argument. A completed reservation passes the event's bookingData and true into
 * OrderConfirmationState.
 */
internal val HomeStoreSelectionStateDefinition: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<HdStoreSelectionState>.() -> Unit = {

    on<CheckoutEvent.OnBackFromHdStoreSelection> { transitionTo(TimeslotSelectionState(CheckoutEvent.OnBackFromTimeslotSelection)) }
    on<CheckoutEvent.OnReservationCompleted> { event -> transitionTo(OrderConfirmationState(event.bookingData, true)) }
    on<CheckoutEvent.OnFullyBooked> { transitionTo(FullyBookedTimeslotState) }
    on<CheckoutEvent.OnReservationError> { transitionTo(ReservationErrorState) }
}
