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
    val transitions: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RestrictedProductsValidationState>.() -> Unit = {
        on<OnRestrictedProductsCheckPassed> {
            transitionToState(AgeCheckerState())
        }
        on<OnRestrictedProductsCheckFailed> {
            transitionToState(RestrictedProductsValidationErrorState)
        }
    }

    state<RestrictedProductsValidationState> {
        transitions(this)
    }
    
    // Error state if restricted products check fails
    state<RestrictedProductsValidationErrorState> {
        on<OnRemind> {
            // RemindMeState is built from the event's context, so it carries whatever context the
            // sender supplies.
            transitionTo(RemindMeState(it.context))
        }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.restrictedProductsRemovalState() {
    val transitions: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<RemoveRestrictedProductsState>.() -> Unit = {
        on<RemoveRestrictedProductsSuccess> {
            transitionTo(BasketValidationState())
        }
        on<RemoveRestrictedProductsError> {
            transitionTo(RemoveRestrictedProductsErrorState)
        }
    }

    state<RemoveRestrictedProductsState> {
        transitions.invoke(this)
    }
}

/**
 * email is captured when the graph is built; every later OnProductsInBasket in the Checkout
 * scenario sends this same value, including null.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.basketValidationState(email: String?) {
    val transitions: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<BasketValidationState>.() -> Unit = {
        // On basket empty: cancel the checkout
        on<OnEmptyBasket> { transitionTo(state = CheckoutState.Cancel) }
        
        // On basket not empty:
        // - scenarioFeedback == OnProductsInBasketScenario.Reservation: Navigate back or to BasketScreen
        // - scenarioFeedback == OnProductsInBasketScenario.Checkout: check the restricted products
        on<OnProductsInBasket> {
            // The machine stays in BasketValidationState with a new instance, and only the side
            // effect differs. Reservation while changing the pickup point gives Loading,
            // Reservation otherwise gives NavigateBasket, and Checkout gives
            // RestrictedProductsCheckTransition(email).
            transitionTo(state = BasketValidationState(), sideEffect = when (it.scenarioFeedback) {
                OnProductsInBasketScenario.Reservation -> {
                    if (it.context.isChangingPickupPoint){
                        Loading
                    } else {
                        NavigateBasket
                    }
                }
                OnProductsInBasketScenario.Checkout -> {
                    // Check restricted products before age verification
                    RestrictedProductsCheckTransition(email)
                }
            })
        }
    }

    state<BasketValidationState> {
        transitions.invoke(this)
    }
}

/**
 * SPENDING LIMIT VALIDATION STATES
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.spendingLimitValidationStates(
    reservationTimeSlot: TimeSlot?
) {
    state<SpendingLimitValidationState> {
        on<OnSpendingLimitError> { transitionTo(SpendingLimitErrorState) }
        on<OnSpendingLimitExceeded> { transitionTo(SpendingLimitExceededState, NavigateToMijnJumbo) }
        on<OnSpendingLimitNotExceeded> {
            // reservationTimeSlot is fixed when the graph is built, not read again per event. Only
            // a reserved slot that is not pre-reserved goes straight to confirmation. A
            // pre-reserved slot, another slot type or null goes through reservation validation.
            if (reservationTimeSlot is TimeSlot.ReservedTimeSlot && !reservationTimeSlot.isPreReserved) {
                transitionTo(ConfirmReservationState(it.orderNumber), ConfirmReservation.from(it.orderNumber))
            } else {
                transitionTo(ReservationValidationState(it.orderNumber), StartReservationValidation.from(it.orderNumber))
            }
        }
    }
    
    // Error state
    state<SpendingLimitErrorState> {
        onSpendingLimitFinishTransition()
    }
    
    // Spending limit exceeded state
    state<SpendingLimitExceededState> {
        onSpendingLimitFinishTransition()
    }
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
        // The captured slot, possibly null, is handed to the timeslot screen.
        on<OnNoReservation> { transitionTo(TimeslotSelectionState, OpenTimeslotSelection(reservationTimeSlot)) }
        on<OnHdAddressError> { transitionTo(InvalidHdAddressState) }
        on<OnReservationPresent> {
            // A present reservation always moves on with a BasketRequestData side effect.
            transitionTo(ReservationValidationSuccessState, BasketRequestData)
        }
    }
    
    // Invalid address state
    state<InvalidHdAddressState> {
        onRemindMeTransition()
    }
}

/**
 * PRE-RESERVED SLOTS STATES - Pre-auto-reserved Timeslot Selection
 * 
 * 1. If slots available: Navigate to PreReservedSlotsScreenState (user selects)
 * 2. If empty/error: Continue with current timeslot
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.preReservedSlotsStates() {
    state<PreReservedSlotsValidationState> {
        // The empty and error outcomes both lead to AddressValidationState. Only the error path
        // also emits Loading.
        on<OnPreReservedSlotsEmpty> { transitionToState(AddressValidationState()) }
        on<OnPreReservedSlotsNotEmpty> {
            transitionToState(
                PreReservedSlotsScreenState,
                OpenPreReservedSlotsScreen(it.preReservedSlots.slots, it.hasMoreSlots)
            )
        }
        on<OnPreReservedSlotsError> { transitionToState(AddressValidationState(), Loading) }
    }
    
    // Show pre-auto-reserved slot selection
    state<PreReservedSlotsScreenState> {
        // User selects one of pre-fetched slots
        onNavigationTransitionWithSlot()
    }
}

/**
 * LOCATION SELECTION STATES
 * 
 * User selects location (Home Delivery or Pick-Up Point).
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.locationSelectionStates() {
    // Main location selection screen
    state<LocationSelectionState> {
        onNavigationTransition()
        onNavigationTransitionWithAddress()
    }
    
    // Change HD address flow
    state<OnChangeHdAddress> {
        // The target state comes from the event, so the sender decides where the flow resumes.
        on<OnChangedHdAddressAccepted> { transitionTo(it.pickupPointReservationState) }
    }
    state<PupEditState> {
        // Going back restores the location state carried by the event, not a fixed one.
        on<OnBackFromEdit> { transitionTo(it.currentlySelectedLocation)  }
    }
}

/**
 * TIMESLOT SELECTION STATES
 * 
 * User selects or confirms timeslot.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.timeSlotStates() {
    // Main timeslot selection screen
    state<TimeslotSelectionState> {
        onNavigationTransitionWithSlot()
        on<OnSlotsFullyBooked> { transitionToState(FullyBookedTimeslotState) }
    }
    
    // Show fully-booked error
    state<FullyBookedTimeslotState> {
        onRemindMeTransition()
    }
    
    // Show generic reservation error
    state<ReservationErrorState> {
        on<OnSuperAppTimeslotSelection> {
            // Super-app timeslot selection leaves the error by revalidating the basket, with
            // MoveToCartStore as the side effect.
            transitionToState(BasketValidationState(), MoveToCartStore)
        }
        onRemindMeTransition()
    }
}

/**
 * HOME STORE SELECTION STATE
 */

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.homeStoreSelectionCheckoutState() {
    val transitions: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<HdStoreSelectionState>.() -> Unit = {
        onHomeStoreSelectedScenario()
    }

    state<HdStoreSelectionState> {
        transitions.invoke(this)
    }
}
/**
 * CHECKOUT CONFIRMATION STATES
 * 
 * Order confirmation, after sales and the survey.
 */

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.checkoutConfirmationStates() {

    state<OrderConfirmationState> {
        onCheckoutConfirmationScenariosTransition()
    }
    
    state<AfterSalesState> {
        onAddressRequestSubmitSuccessTransition()
        onAddressRequestSubmitErrorTransition()
        onAfterSalesAddressValidationSubmitSuccess()
    }
    
    state<SurveyValidationState> {
        on<OnSurveyValidationSuccess> {
            // The survey screen gets the order UUID from the event and a fixed "{}" literal as its
            // second argument.
            transitionTo(SurveyScreenState, OpenSurveyScreen(it.orderUuid, "{}"))
        }
        on<OnSurveyValidationError> { transitionTo(CheckoutState.Complete) }
    }
    
    state<SurveyScreenState> {
        // The survey result is sent as the side effect of entering Complete, so it is emitted
        // exactly once, on that transition.
        on<OnSurveyComplete> { transitionTo(
            CheckoutState.Complete,
            SendSurveyResult(it.orderUuid, it.resultJson)
        ) }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.checkoutFinishStates() {
    // In Tinder's StateMachine the handler's receiver is the current state, so transitionTo(this)
    // keeps the terminal state. OnCancelFinish is accepted without leaving Cancel, Complete or
    // Error.
    state<CheckoutState.Cancel> {
        on<OnCancelFinish> { transitionTo(state = this) }
    }
    state<CheckoutState.Complete> {
        // Complete also accepts StartSurvey and stays Complete. Nothing in this definition reacts
        // to the survey start.
        on<OnCancelFinish> { transitionTo(state = this) }
        on<StartSurvey> { transitionTo(state = this) }
    }
    state<CheckoutState.Error> {
        on<OnCancelFinish> { transitionTo(state = this) }
    }
}

/**
 * fulfillmentType is captured at build time and forwarded, possibly null, in RemindMeCompleted.
 */
fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.remindMeScreenState(
    fulfillmentType: FulfillmentType?
) {
    state<RemindMeState> {
        onCancelTransition()
        // Finishing the reminder flow ends checkout as Cancel, not Complete.
        on<OnRemindMeComplete> { transitionTo(CheckoutState.Cancel, RemindMeCompleted(fulfillmentType)) }
        on<OnBackFromRemindMe> { transitionTo(TimeslotSelectionState) }
        on<OnError> { transitionTo(CheckoutState.Error) }
    }
}
