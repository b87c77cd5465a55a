/*
 * Builds a Tinder state machine for one checkout flow, chosen by CheckoutType. createStateMachine
 * picks a start state, using the caller's state if one is given, and passes it to a private
 * builder for that flow. Each builder calls StateMachine.create, sets the start state, runs a
 * fixed set of imported definition helpers inside the builder block, and registers the caller's
 * transition callback. The feature toggle repository is read only when a plain checkout starts
 * without a supplied state. The returned machine has no link back to the factory, so one factory
 * can build any number of them.
 */
package com.obdalio.libraries.checkout.statemachine

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.checkout.statemachine.states.AmendOrderTimeslotSelectionState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OrderValidationState
import com.obdalio.libraries.checkout.statemachine.states.PreReservedSlotsValidationState
import com.obdalio.libraries.checkout.statemachine.states.RemindMeState
import com.obdalio.libraries.checkout.statemachine.states.RestrictedProductsValidationState
import com.obdalio.libraries.checkout.statemachine.states.ServiceCodeConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderAgeCheckerState
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderFinishStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderUnavailableProductsState
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderTimeSlotStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.amendOrderTimeSlotFinishStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.storeSelectionUpdateOrderTimeSlotState
import com.obdalio.libraries.checkout.statemachine.states.definitions.unavailableProductsStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.ageCheckerState
import com.obdalio.libraries.checkout.statemachine.states.definitions.basketValidationState
import com.obdalio.libraries.checkout.statemachine.states.definitions.checkoutConfirmationStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.checkoutFinishStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.homeStoreSelectionCheckoutState
import com.obdalio.libraries.checkout.statemachine.states.definitions.locationSelectionStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.preReservedSlotsStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.remindMeScreenState
import com.obdalio.libraries.checkout.statemachine.states.definitions.reservationValidationStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.restrictedProductsRemovalState
import com.obdalio.libraries.checkout.statemachine.states.definitions.restrictedProductsValidationState
import com.obdalio.libraries.checkout.statemachine.states.definitions.spendingLimitValidationStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.timeSlotStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.homeStoreSelectionReservationState
import com.obdalio.libraries.checkout.statemachine.states.definitions.reservationFinishStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.reservationLocationSelectionStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.reservationPreReservedSlotsStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.reservationTimeSlotStates
import com.obdalio.libraries.checkout.statemachine.states.definitions.serviceCodeStates
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.getFulfillmentType
import com.tinder.StateMachine
import org.koin.core.component.KoinComponent

/**
 * The only state the factory holds is the toggle repository. Every other input comes in per call,
 * so machines built by separate calls share nothing through it.
 */
class CheckoutStateMachineFactory(
    private val featureToggleRepository: FeatureToggleRepository,
) : KoinComponent {
    /**
     * Not every parameter reaches every flow. userProfile is read only for CHECKOUT,
     * reservationTimeSlot only for CHECKOUT, and orderId only for SERVICE_CODE. The other flows
     * ignore them, so passing null there has no effect. A non-null initialState always replaces
     * the flow's default, which lets a caller resume from a saved state.
     */
    fun createStateMachine(
        checkoutType: CheckoutType,
        userProfile: UserProfile?,
        reservationTimeSlot: TimeSlot?,
        orderId: String?,
        initialState: CheckoutState?,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        when (checkoutType) {
            CheckoutType.CHECKOUT -> {
                // The toggle is checked only when no initialState is passed. For example, a null
                // initialState with shouldShowRemindMe true starts at RemindMeState. The same call
                // with the toggle false starts at restricted-products validation.
                val initial =
                    initialState
                        ?: if (featureToggleRepository.shouldShowRemindMe) {
                            RemindMeState
                        } else {
                            RestrictedProductsValidationState(reservationTimeSlot?.type?.getFulfillmentType())
                        }
                createCheckoutStateMachine(userProfile, initial, reservationTimeSlot, onTransition)
            }
            CheckoutType.RESERVATION -> {
                val initial = initialState ?: PreReservedSlotsValidationState()
                createReservationStateMachine(initial, onTransition)
            }
            CheckoutType.UPDATE_ORDER_TIMESLOT -> {
                val initial = initialState ?: AmendOrderTimeslotSelectionState(CheckoutEvent.OnCancel)
                createUpdateOrderTimeSlotStateMachine(initial, onTransition)
            }
            CheckoutType.UPDATE_RESERVATION -> {
                val initial = initialState ?: TimeslotSelectionState(CheckoutEvent.OnCancel)
                createUpdateReservationStateMachine(initial, onTransition)
            }
            CheckoutType.AMEND_ORDER -> {
                val initial = initialState ?: OrderValidationState()
                createAmendOrderStateMachine(initial, onTransition)
            }
            CheckoutType.SERVICE_CODE -> {
                val initial = initialState ?: ServiceCodeConfirmationState(orderId)
                createServiceCodeStateMachine(initial, onTransition)
            }
        }

    /**
     * The helpers run inside the create block, so everything they declare goes into the one graph
     * that this builder returns.
     */
    private fun createServiceCodeStateMachine(
        initialState: CheckoutState,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)
            serviceCodeStates()
            // Forwards each transition reported by the library to the caller's lambda. The wrapper
            // adds nothing, so any filtering on valid or invalid transitions is up to the caller.
            this.onTransition { onTransition(it) }
        }

    /**
     * Amend-order flow, starting by default at OrderValidationState. Its age-checker and
     * unavailable-products helpers are amend-specific ones, separate from the ones the plain
     * checkout graph uses.
     */
    private fun createAmendOrderStateMachine(
        initialState: CheckoutState,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)
            amendOrderStates()
            amendOrderAgeCheckerState()
            amendOrderUnavailableProductsState()
            amendOrderFinishStates()
            this.onTransition { onTransition(it) }
        }

    /**
     * Timeslot update for an existing order. It pulls in the shared unavailableProductsStates
     * alongside amend-specific timeslot and finish helpers.
     */
    private fun createUpdateOrderTimeSlotStateMachine(
        initialState: CheckoutState,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)
            amendOrderTimeSlotStates()
            storeSelectionUpdateOrderTimeSlotState()
            unavailableProductsStates()
            amendOrderTimeSlotFinishStates()
            this.onTransition { onTransition(it) }
        }

    private fun createUpdateReservationStateMachine(
        initialState: CheckoutState,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)
            reservationTimeSlotStates(CheckoutState.Cancel)
            homeStoreSelectionReservationState()
            reservationFinishStates()
            this.onTransition { onTransition(it) }
        }

    /**
     * New-reservation graph, starting by default at pre-reserved slot validation. It needs no
     * profile or timeslot, so it takes only the start state and the callback.
     */
    private fun createReservationStateMachine(
        initialState: CheckoutState,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)
            reservationPreReservedSlotsStates()
            reservationLocationSelectionStates()
            reservationTimeSlotStates(LocationSelectionState)
            homeStoreSelectionReservationState()
            reservationFinishStates()
            this.onTransition { onTransition(it) }
        }

    /**
     * Largest graph. It is the only builder that takes user data: the profile's masterEmail and
     * the reservation timeslot are passed into specific helpers.
     */
    private fun createCheckoutStateMachine(
        userProfile: UserProfile?,
        initialState: CheckoutState,
        reservationTimeSlot: TimeSlot?,
        onTransition: (StateMachine.Transition<CheckoutState, CheckoutEvent, CheckoutSideEffect>) -> Unit,
    ): StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect> =
        StateMachine.create {
            initialState(initialState)

            // The remind-me state is always declared, even when the toggle was off and the machine
            // starts elsewhere. This keeps a resumed RemindMeState valid regardless of the toggle.
            remindMeScreenState(reservationTimeSlot?.type?.getFulfillmentType())
            restrictedProductsValidationState()
            ageCheckerState()
            restrictedProductsRemovalState()
            // masterEmail becomes null when userProfile is null, so the basket validation helper
            // must accept a missing email.
            basketValidationState(userProfile?.masterEmail)
            // The same reservationTimeSlot, possibly null, goes to both the spending-limit and the
            // reservation validation helpers.
            spendingLimitValidationStates(reservationTimeSlot)
            reservationValidationStates(reservationTimeSlot)
            preReservedSlotsStates()
            locationSelectionStates()
            timeSlotStates()
            homeStoreSelectionCheckoutState()
            checkoutConfirmationStates()
            checkoutFinishStates()

            this.onTransition { onTransition(it) }
        }
}
