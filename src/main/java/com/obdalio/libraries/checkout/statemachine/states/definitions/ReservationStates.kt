/*
 * Defines the reservation part of the checkout graph as extension functions on the Tinder
 * StateMachine GraphBuilder, each adding states and the event that moves between them.
 * Pre-reserved slot validation either shows the saved slots or skips to location selection.
 * Location selection branches to address or store editing, which return to it, or moves on to
 * timeslot selection. Timeslot and preferred-store screens end in Cancel on completion or route to
 * fully-booked or error screens.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.HdStoreSelectionState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.obdalio.libraries.checkout.statemachine.states.PupEditState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.reservationPreReservedSlotsStates() {
    // Unlike the screens after it, validation has no onCancelTransition; its only exits are show,
    // skip, or Error.
    state<PreReservedSlotsValidationState> {
        on<CheckoutEvent.OnShowPreReservedSlots> {
            transitionTo(PreReservedSlotsScreenState)
        }
        on<CheckoutEvent.OnSkipPreReservedSlots> {
            transitionTo(LocationSelectionState)
        }
        on<CheckoutEvent.OnError> {
            transitionTo(CheckoutState.Error)
        }
    }

    state<PreReservedSlotsScreenState> {
        onCancelTransition()
        on<CheckoutEvent.OnSkipPreReservedSlots> {
            transitionTo(LocationSelectionState)
        }
        on<CheckoutEvent.OnPreReservedSlotBooked> {
            // Booking a saved slot ends the flow in Cancel, the same terminal state a completed
            // timeslot reservation reaches.
            transitionTo(CheckoutState.Cancel)
        }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.reservationLocationSelectionStates() {
    state<LocationSelectionState> {
        onCancelTransition()
        on<CheckoutEvent.OnChangeHdAddress> {
            transitionTo(OnChangeHdAddress)
        }
        on<CheckoutEvent.OnChangePupStore> {
            transitionTo(PupEditState)
        }
        on<CheckoutEvent.OnLocationSelected> {
            // The timeslot state is built with the back event as its argument, the same way it is
            // built when returning from store selection.
            transitionTo(TimeslotSelectionState(CheckoutEvent.OnBackFromTimeslotSelection))
        }
    }
    state<OnChangeHdAddress> {
        onCancelTransition()
        on<CheckoutEvent.OnBackFromHdEdit> {
            transitionTo(LocationSelectionState)
        }
    }

    state<PupEditState> {
        onCancelTransition()
        on<CheckoutEvent.OnBackFromPupEdit> {
            transitionTo(LocationSelectionState)
        }
    }
}

/**
 * onBackState is fixed when the graph is built, so every timeslot instance goes back to that one
 * state however it was entered.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.reservationTimeSlotStates(
    onBackState: CheckoutState
) {
    // state<T> matches by class, so this definition covers any TimeslotSelectionState instance
    // whatever its constructor argument.
    state<TimeslotSelectionState> {
        on<CheckoutEvent.OnReservationCompleted> {
            transitionTo(CheckoutState.Cancel)
        }
        on<CheckoutEvent.OnFullyBooked> {
            transitionTo(FullyBookedTimeslotState)
        }
        on<CheckoutEvent.OnReservationError> {
            transitionTo(ReservationErrorState)
        }
        on<CheckoutEvent.OnBackFromTimeslotSelection> {
            transitionTo(onBackState)
        }
        on<CheckoutEvent.OnChangePreferredStore> {
            transitionTo(HdStoreSelectionState)
        }
        onCancelTransition()
    }

    // These screens register only the shared cancel helper; any other event is unhandled and
    // leaves the state unchanged.
    state<FullyBookedTimeslotState> {
        onCancelTransition()
    }

    state<ReservationErrorState> {
        onCancelTransition()
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.homeStoreSelectionReservationState() {
    // Store selection repeats the timeslot outcomes so a reservation can finish from here, and
    // back rebuilds a timeslot state.
    state<HdStoreSelectionState> {
        on<CheckoutEvent.OnBackFromHdStoreSelection> {
            transitionTo(TimeslotSelectionState(CheckoutEvent.OnBackFromTimeslotSelection))
        }
        on<CheckoutEvent.OnReservationCompleted> {
            transitionTo(CheckoutState.Cancel)
        }
        on<CheckoutEvent.OnFullyBooked> {
            transitionTo(FullyBookedTimeslotState)
        }
        on<CheckoutEvent.OnReservationError> {
            transitionTo(ReservationErrorState)
        }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.reservationFinishStates() {
    // Cancel is terminal: every event here is unhandled and leaves the machine in Cancel.
    state<CheckoutState.Cancel> {
        // No outgoing transitions
    }

    state<CheckoutState.Error> {
        onCancelTransition()
    }
}
