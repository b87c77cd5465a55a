/*
 * Builds the state machine graph for amending an order's time slot, split into four GraphBuilder
 * extensions that a builder calls to register their states. The flow runs from slot selection,
 * optionally through store selection, into a product-availability check. From there it goes either
 * straight to confirmation or through an unavailable-products step first, and confirmation leads
 * to Complete. Order and booking data ride on the events and are copied into each new state. Each
 * state handles only the events listed for it, and the library treats any other event as an
 * invalid transition that leaves the state unchanged.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AmendOrderTimeSlotConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.AmendOrderTimeslotSelectionState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.HdStoreSelectionState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.UnavailableProductsErrorState
import com.obdalio.libraries.checkout.statemachine.states.UnavailableProductsState
import com.obdalio.libraries.checkout.statemachine.states.UnavailableProductsValidationState
import com.tinder.StateMachine

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderTimeSlotStates() {
    state<AmendOrderTimeslotSelectionState> {
        on<CheckoutEvent.OnChangePreferredStore> {
            transitionTo(
                HdStoreSelectionState
            )
        }
        on<CheckoutEvent.OnFullyBooked> {
            transitionTo(
                FullyBookedTimeslotState
            )
        }
        on<CheckoutEvent.OnReservationError> {
            transitionTo(
                ReservationErrorState
            )
        }
        on<CheckoutEvent.OnBackFromTimeslotSelection> {
            transitionTo(CheckoutState.Cancel)
        }
        on<CheckoutEvent.OnSlotSelectedForOrder> {
            // The order id and booking data come from the event. The Loading side effect lets
            // observers show progress while availability is checked.
            transitionTo(
                UnavailableProductsValidationState(
                    it.orderId, it.bookingData
                ),
                CheckoutSideEffect.Loading
            )
        }
        onCancelTransition()
    }
    // Both error states can be reached from slot selection and from store selection. Neither
    // handles any event except what onCancelTransition adds.
    state<FullyBookedTimeslotState> { onCancelTransition() }
    state<ReservationErrorState> { onCancelTransition() }

}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.storeSelectionUpdateOrderTimeSlotState() {
    state<HdStoreSelectionState> {
        on<CheckoutEvent.OnBackFromHdStoreSelection> {
            // Going back from store selection rebuilds the selection state with OnCancel as its
            // argument, just as going back from confirmation does.
            transitionTo(
                AmendOrderTimeslotSelectionState(
                    CheckoutEvent.OnCancel
                )
            )
        }
        on<CheckoutEvent.OnSlotSelectedForOrder> {
            // This is the same transition as in slot selection, so a slot picked after changing
            // store enters the same validation path.
            transitionTo(
                UnavailableProductsValidationState(
                    it.orderId, it.bookingData
                ),
                CheckoutSideEffect.Loading
            )
        }
        on<CheckoutEvent.OnFullyBooked> { transitionTo(FullyBookedTimeslotState) }
        on<CheckoutEvent.OnReservationError> { transitionTo(ReservationErrorState) }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.unavailableProductsStates() {
    state<UnavailableProductsValidationState> {
        on<CheckoutEvent.OnAllOrderProductsAvailable> {
            // Both outcomes copy the order id, time window, products and booking data from the
            // event. Only the unavailable case also carries the list of unavailable products.
            transitionTo(
                AmendOrderTimeSlotConfirmationState(
                    it.orderId,
                    it.startDateTime,
                    it.endDateTime,
                    it.orderProducts,
                    it.bookingData,
                )
            )
        }
        on<CheckoutEvent.OnOrderHasUnavailableProducts> {
            transitionTo(
                UnavailableProductsState(
                    it.bookingData,
                    it.orderId,
                    it.startDateTime,
                    it.endDateTime,
                    it.orderProducts,
                    it.unavailableProducts,
                )
            )
        }
        on<CheckoutEvent.OnUnavailableProductsError> {
            transitionTo(
                UnavailableProductsErrorState
            )
        }
    }
    state<UnavailableProductsState> {
        on<CheckoutEvent.OnUnavailableProductsContinue> {
            // Continuing past unavailable products reaches the same confirmation state as the
            // all-available path. It is built from the event's fields, not from the current
            // state's.
            transitionTo(
                AmendOrderTimeSlotConfirmationState(
                    it.orderId,
                    it.startDateTime,
                    it.endDateTime,
                    it.orderProducts,
                    it.bookingData,
                )
            )
        }
        onCancelTransition()
    }
    state<UnavailableProductsErrorState> { onCancelTransition() }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderTimeSlotFinishStates() {
    // Cancel and Complete register no events, so once either is reached the machine stays there.
    state<CheckoutState.Cancel> {}
    state<CheckoutState.Complete> {}
    state<CheckoutState.Error> { onCancelTransition() }
    state<AmendOrderTimeSlotConfirmationState> {
        on<CheckoutEvent.OnComplete> {
            transitionTo(
                CheckoutState.Complete
            )
        }
        onCancelTransition()
        // Going back from confirmation returns to slot selection instead of cancelling, so another
        // slot can be picked.
        on<CheckoutEvent.OnBackFromAmendConfirmation> {
            transitionTo(
                AmendOrderTimeslotSelectionState(
                    CheckoutEvent.OnCancel
                )
            )
        }
    }
}
