package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent.*
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect.*
import com.obdalio.libraries.checkout.statemachine.states.AfterSalesState
import com.obdalio.libraries.checkout.statemachine.states.AgeCheckerState
import com.obdalio.libraries.checkout.statemachine.states.BasketValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.FullyBookedTimeslotState
import com.obdalio.libraries.checkout.statemachine.states.HdStoreSelectionState
import com.obdalio.libraries.checkout.statemachine.states.InvalidHdAddressState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsScreenState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.obdalio.libraries.checkout.statemachine.states.PupEditState
import com.obdalio.libraries.checkout.statemachine.states.RemindMeState
import com.obdalio.libraries.checkout.statemachine.states.RemoveRestrictedProductsState
import com.obdalio.libraries.checkout.statemachine.states.ReservationErrorState
import com.obdalio.libraries.checkout.statemachine.states.ReservationValidationState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationErrorState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitErrorState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitExceededState
import com.obdalio.libraries.checkout.statemachine.states.SpendingLimitValidationState
import com.obdalio.libraries.checkout.statemachine.states.SurveyScreenState
import com.obdalio.libraries.checkout.statemachine.states.SurveyValidationState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.tinder.StateMachine

// State definitions and transitions of the checkout state machine.

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.ageCheckerState() {
    // The lambda's receiver is the builder of state<AgeCheckerState>, so every handler it
    // registers applies only to AgeCheckerState once invoked below.
    val transitions: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<AgeCheckerState>.() -> Unit = {
        onCancelTransition()
        
        // Over age: continue with basket validation
        on<OnOverAge> {
            // Over-age users go back through basket validation with the Loading side effect, so
            // the basket is validated again before the flow continues.
            transitionTo(BasketValidationState(), Loading)
        }
        
        // Under age: remove the restricted products
        on<OnUnderAge> {
            transitionTo(RemoveRestrictedProductsState)
        }
    }

    state<AgeCheckerState> {
        transitions.invoke(this)
    }
}

/**
 * RESTRICTED PRODUCTS VALIDATION STATE - Branching Validation
 * 
 * Options: Skip age checker (no restricted items) or show age checker dialog
 */

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.restrictedProductsValidationState() {
    state<RestrictedProductsValidationState>(RestrictedProductsValidationStateConfig)

    // Error state if restricted products check fails
    state<RestrictedProductsValidationErrorState>(RestrictedProductsValidationErrorStateConfig)
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.restrictedProductsRemovalState() {
    state<RemoveRestrictedProductsState>(RestrictedProductsRemovalStateDefinition)
}

/**
 * email is captured when the graph is built; every later OnProductsInBasket in the Checkout
 * scenario sends this same value, including null.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.basketValidationState(email: String?) {
    state<BasketValidationState> {
        // On basket empty: cancel the checkout
        on<OnEmptyBasket>(BasketValidationEmptyBasketTransition(this))
        // On basket not empty: validate the spending limit
        on<OnProductsInBasket>(BasketValidationProductsTransition(this, email))
    }
}

/**
 * SPENDING LIMIT VALIDATION STATES
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.spendingLimitValidationStates(
    reservationTimeSlot: TimeSlot?
) {
    state<SpendingLimitValidationState> {
        on<OnSpendingLimitError>(SpendingLimitErrorTransition(this))
        on<OnSpendingLimitExceeded>(SpendingLimitExceededTransition(this))
        // reservationTimeSlot is fixed when the graph is built, not read again per event.
        on<OnSpendingLimitNotExceeded>(SpendingLimitNotExceededTransition(this, reservationTimeSlot))
    }

    // Error state
    state<SpendingLimitErrorState>(SpendingLimitErrorStateConfig)

    // Spending limit exceeded state
    state<SpendingLimitExceededState>(SpendingLimitExceededStateConfig)
}

// ============= TIMESLOT VALIDATION STATES =============

/**
 * RESERVATION VALIDATION STATE
 *
 * Validates reservation status.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.reservationValidationStates(
    reservationTimeSlot: TimeSlot?
) {
    state<ReservationValidationState> {
        // The captured slot, possibly null, is handed to the pre-reserved slots validation.
        on<OnNoReservation>(NoReservationTransition(this, reservationTimeSlot))
        on<OnHdAddressError>(HdAddressErrorTransition(this))
        on<OnReservationPresent>(ReservationPresentTransition(this))
    }

    // Invalid address state
    state<InvalidHdAddressState>(InvalidHdAddressStateDefinition)
}

/**
 * PRE-RESERVED SLOTS STATES - Pre-auto-reserved Timeslot Selection
 *
 * 1. If slots available: Navigate to PreReservedSlotsScreenState (user selects)
 * 2. If skipped: Continue with location selection
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.preReservedSlotsStates() {
    state<PreReservedSlotsValidationState>(PreReservedSlotsValidationStateDefinition)

    // Show pre-auto-reserved slot selection
    state<PreReservedSlotsScreenState>(PreReservedSlotsScreenStateDefinition)
}

/**
 * LOCATION SELECTION STATES
 *
 * User selects location (Home Delivery or Pick-Up Point).
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.locationSelectionStates() {
    // Main location selection screen
    state<LocationSelectionState>(LocationSelectionStateDefinition)

    // Change HD address flow
    state<OnChangeHdAddress>(OnChangeHdAddressStateDefinition)
    state<PupEditState>(PupEditStateDefinition)
}

/**
 * HOME STORE SELECTION STATE
 */

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.homeStoreSelectionCheckoutState() {
    state<HdStoreSelectionState>(HomeStoreSelectionStateDefinition)
}
/**
 * CHECKOUT CONFIRMATION STATES
 *
 * Order confirmation, after sales and the survey.
 */

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.checkoutConfirmationStates() {

    state<OrderConfirmationState>(OrderConfirmationStateDefinition)

    state<AfterSalesState>(AfterSalesStateDefinition)

    state<SurveyValidationState>(SurveyValidationStateDefinition)

    state<SurveyScreenState>(SurveyScreenStateDefinition)
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.checkoutFinishStates() {
    // The terminal states accept no further transitions apart from what their definitions add.
    state<CheckoutState.Cancel>(CancelStateDefinition)
    state<CheckoutState.Complete>(CompleteStateDefinition)
    state<CheckoutState.Error>(ErrorStateDefinition)
}

/**
 * fulfillmentType is captured at build time and forwarded, possibly null, to the restricted
 * products validation that follows a completed reminder.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.remindMeScreenState(
    fulfillmentType: FulfillmentType?
) {
    state<RemindMeState> {
        onCancelTransition()
        on<OnRemindMeComplete>(RemindMeCompleteTransition(this, fulfillmentType))
        on<OnBackFromRemindMe>(RemindMeBackTransition(this))
        on<OnError>(RemindMeErrorTransition(this))
    }
}
