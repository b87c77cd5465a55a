/*
 * Runs checkout and time-slot reservation as a state machine. Each entry point or internal step
 * sets checkoutState and calls processNextStep, which either moves to another step or emits a
 * one-shot CheckoutEvent that the screen acts on. The screen resumes the flow through the
 * notify...AndContinue methods, which restart the machine at the matching state. Steps that call
 * the network (profile, spending limit, one-click checkout, order details) run in coroutines,
 * toggle loading and turn a NetworkException into an Error event. Slot-booking and
 * unavailable-product results come back over Koin-scoped event buses, which are closed in
 * onCleared.
 */
package com.obdalio.feature.checkout

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel.CommunicationActionViewState.*
import com.obdalio.basketlegacy.shoppinglist.ShoppingListTrackingHelper
import com.obdalio.configuration.preferences.ProfileCompletePref
import com.obdalio.configuration.preferences.ProfilingShowingPref
import com.obdalio.configuration.preferences.ProfilingTriggeredChoicePref
import com.obdalio.feature.checkout.amendorder.generateExceededProductTitle
import com.obdalio.feature.checkout.amendorder.isOverMaxQuantity
import com.obdalio.feature.checkout.amendorder.toOrderProduct
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.core.CallResult
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.NetworkException
import com.obdalio.services.order.OrderRepository
import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel
import kotlinx.coroutines.flow.collect
import org.koin.core.component.inject
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order as OrderDetails
import com.obdalio.services.order.dto.OrderProduct

import java.io.Serializable

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.qualifier.named

/**
 * Most collaborators come through the constructor; OrderRepository alone is resolved through
 * Koin's inject delegate, which resolves it on first use.
 */
class CheckoutViewModel(
    private val unavailableProductsValidator: UnavailableProductsValidator,
    private val basketRepository: BasketRepository,
    private val checkoutRepository: CheckoutRepository,
    private val accountDao: AccountDao,
    private val checkoutActionViewModel: CheckoutActionViewModel,
    private val communicationActionViewModel: CommunicationActionViewModel,
    private val trackingHelper: ShoppingListTrackingHelper,
    private val profileCompletePref: ProfileCompletePref,
    private val profilingShowingPref: ProfilingShowingPref,
    private val profilingTriggeredChoicePref: ProfilingTriggeredChoicePref,
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val context: Context,
    private val spendingLimitValidator: SpendingLimitValidator,
    private val oneClickCheckoutProcessor: OneClickCheckoutProcessor
) : CoroutineBaseViewModel() {

    /**
     * Each object or class here is one step of the machine, and processNextStep has one branch for
     * each. NotStarted does nothing. The data variants carry the value that the next step needs.
     */
    sealed class CheckoutState {
        object NotStarted : CheckoutState()
        object VerifyLogin : CheckoutState()
        object LoginCompleted : CheckoutState()
        object ProfileCompletionNotVerified : CheckoutState()
        object ProfileCompletionVerified : CheckoutState()
        object ShowRemindMe : CheckoutState()
        object RemindMeShown : CheckoutState()
        object ProcessAgeChecker : CheckoutState()
        object AgeCheckerCompleted : CheckoutState()
        object ValidateSpendingLimit : CheckoutState()
        object ValidateExpressCheckoutPossible : CheckoutState()
        object ValidateProfiling : CheckoutState()
        object ValidateTimeSlotNeeded : CheckoutState()
        object ReserveSlotNeededCheckout : CheckoutState()
        object ReservationUpdateError : CheckoutState()
        object ShowOrderConfirmationCheckout : CheckoutState()
        object ExpressCheckoutPossibleNotVerified : CheckoutState()
        /**
         * Holds the one-click result that processNextStep passes on to
         * NavigateToOneClickCheckoutMenu.
         */
        data class ExpressCheckoutPossibleVerified(val oneClickCheckoutResult: OneClickCheckoutResult) : CheckoutState()
        object ValidateMultipleOrders : CheckoutState()
        object ShowMultipleOrderMenu : CheckoutState()
        object RetrieveOrderDetails : CheckoutState()
        /**
         * The flag is read when a booking arrives during slot reservation. True forces a basket
         * sync before the flow is cancelled; false cancels at once.
         */
        data class SlotReservation(val shouldTriggerBasketSyncBeforeFinish: Boolean) : CheckoutState()
        object ForceBasketSync : CheckoutState()
        object Cancelled : CheckoutState()
        /**
         * The one-click path goes through the spending-limit check first and then into
         * OneClickBookReservation with the same result, which may be null.
         */
        data class OneClickSpendingLimit(val oneClickCheckoutResult: OneClickCheckoutResult?) : CheckoutState()
        data class OneClickBookReservation(val oneClickCheckoutResult: OneClickCheckoutResult?) : CheckoutState()
    }

    /**
     * Decides how start begins the flow and which branch the post-login and post-profile steps
     * take.
     */
    sealed class CheckoutTrigger : Serializable {
        object CheckoutButton : CheckoutTrigger()
        object ReserveButton : CheckoutTrigger()
        /**
         * shouldContinueAfterProfileCompletion defaults to isLoggedIn. So ReservationFlow(true)
         * leads to SlotReservation(false) after profile completion, while ReservationFlow(false)
         * with no sync flag ends in Cancelled.
         */
        data class ReservationFlow(
            val isLoggedIn: Boolean,
            val shouldContinueAfterProfileCompletion: Boolean = isLoggedIn,
            val shouldTriggerBasketSyncBeforeFinish: Boolean = false
        ) : CheckoutTrigger()
    }

    /**
     * One-shot outputs delivered through the SingleLiveEvent, so each value is handed to the
     * screen once.
     */
    sealed class CheckoutEvent {
        /**
         * The message holds the concatenated exceeded-product titles; the screen calls
         * continueAction to go on with the amend flow after showing it.
         */
        data class MaxQuantityError(
            val maxQuantityMessage: String,
            val continueAction: () -> Unit
        ) : CheckoutEvent()
        data class Error(val throwable: Throwable) : CheckoutEvent()
        data class NavigateToAmendOrderConfirmation(
            val orderDetailsAfterEdit: OrderDetails,
            val orderDetailsBeforeEdit: OrderDetails
        ) : CheckoutEvent()
        data class SpendingLimitExcess(
            val spendingLimitExcess: String,
            val masterEmail: String? = null
        ) : CheckoutEvent()
        object TrackCheckoutStarted : CheckoutEvent()
        data class NavigateToUnavailableProductsWarning(
            val unavailableProducts: List<OrderProduct>
        ) : CheckoutEvent()
        object NavigateToLogin : CheckoutEvent()
        data class NavigateToEditContactInfo(val userProfile: UserProfile) : CheckoutEvent()
        object NavigateToProfiling : CheckoutEvent()
        object NavigateToRemindMe : CheckoutEvent()
        object NavigateToAgeChecker : CheckoutEvent()
        object ReservationUpdateError : CheckoutEvent()
        data class NavigateToOneClickCheckoutMenu(val oneClickCheckoutResult: OneClickCheckoutResult) : CheckoutEvent()
        object NavigateToMultipleOrdersMenu : CheckoutEvent()
        /**
         * showTimeSlot fills at most one of previousAddress and previousStore, depending on
         * whether the current slot is home delivery.
         */
        data class NavigateToSlotReservation(
            val previousSlot: TimeSlot?,
            val previousAddress: Address? = null,
            val previousStore: Store? = null
        ) : CheckoutEvent()
        data class NavigateToOrderConfirmation(val bookingData: BookingData, val isUserFirstOrder: Boolean) : CheckoutEvent()
        object CancelFlow : CheckoutEvent()
    }

    private val orderRepository: OrderRepository by inject()

    /**
     * Assigned in init, so it holds a value before any method reads it.
     */
    private lateinit var checkoutState: CheckoutState
    private lateinit var checkoutTrigger: CheckoutTrigger
    /**
     * When non-null, the step after the age checker goes to RetrieveOrderDetails and amends this
     * order. When null, a new checkout continues. It is set when there is exactly one open order
     * or when the user picks an order.
     */
    private var orderIdToUpdate: String? = null
    /**
     * Set from the loaded profile and sent with every NavigateToOrderConfirmation event.
     */
    private var isUserFirstOrder = false
    /**
     * Filled from the profile load and passed to the spending-limit validator; it stays null until
     * the profile has been fetched.
     */
    private var userMasterEmail: String? = null
    /**
     * Both jobs are kept so that a new subscription cancels the previous collector instead of
     * adding a second one.
     */
    private var timeSlotReservationResultJob: Job? = null
    private var timeSlotEventsJob: Job? = null

    /**
     * getOrCreateScope returns the existing scope for this id if one is open, so other components
     * resolving the same id get the same EventBus instance.
     */
    private val timeSlotReservationScope =
        getKoin().getOrCreateScope("time_slot_reservation_bus_scope_id", named("time_slot_reservation_bus_scope"))
    private val timeSlotReservationEventBus: EventBus = timeSlotReservationScope.get()
    private val unavailableProductsScope =
        getKoin().getOrCreateScope("amend_order_unavailable_event_bus_scope_id", named("amend_order_unavailable_event_bus_scope"))
    private val unavailableProductsEventBus: EventBus = unavailableProductsScope.get()

    val event = SingleLiveEvent<CheckoutEvent>()
    /**
     * Accumulates generated titles of products over their maximum quantity.
     * validateExceedingQuantitiesAndContinue reads it and resets it to empty.
     */
    private var productsWithExceedingQuantities = ""

    init {
        checkoutState = CheckoutState.NotStarted
        checkoutTrigger = CheckoutTrigger.CheckoutButton
    }

    /**
     * Lets callers add titles before the amend flow checks quantities; they are shown together in
     * one MaxQuantityError.
     */
    fun addProductsWithExceedingQuantity(productTitle: String) {
        productsWithExceedingQuantities += generateExceededProductTitle(productTitle)
    }

    /**
     * Only replaces the trigger without moving the machine. Later steps, such as what follows
     * login or profile completion, read the new value.
     */
    fun setTrigger(checkoutTrigger: CheckoutTrigger) {
        this.checkoutTrigger = checkoutTrigger
    }

    /**
     * The trigger is stored before dispatch because the continuation steps branch on it.
     */
    fun start(trigger: CheckoutTrigger) {
        this.checkoutTrigger = trigger
        when (trigger) {
            is CheckoutTrigger.CheckoutButton -> onCheckoutButtonClick()
            is CheckoutTrigger.ReserveButton -> validateBasketStateAndContinue()
            is CheckoutTrigger.ReservationFlow -> onReservationFlowStart()
        }
    }

    /**
     * With an open order and items in the basket the reserve button goes through the checkout steps;
     * the other listed basket states start the reservation flow directly.
     */
    private fun validateBasketStateAndContinue() {
        // A null state falls back to a value that matches neither list below. The else branch then
        // does nothing, but the click is still tracked.
        val state = communicationActionViewModel.state.value ?: NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
        when (state) {
            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                // Records in shared preferences that the reservation was started from the
                // reserve-slot button.
                checkoutSharedPreferences.isReserveSlotButtonClicked = true
                // Replaces the ReserveButton trigger so that the login and profile steps take the
                // ReservationFlow branches.
                checkoutTrigger = CheckoutTrigger.ReservationFlow(accountDao.isLoggedIn)
                onReservationFlowStart()
            }
            // With items in the basket and an open order, the reserve button runs the checkout
            // steps instead of going straight to slot selection.
            A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> onReserveButtonClick()
            else -> Unit
        }

        // Runs for every basket state, including those that start nothing.
        trackingHelper.trackButtonClick(state, null)
    }

    /**
     * Starts at the login check; the trigger has already been set by the caller.
     */
    private fun onReservationFlowStart() {
        checkoutState = CheckoutState.VerifyLogin
        processNextStep()
    }

    /**
     * Starts at the profile check without a login check. The trigger stays ReserveButton, so after
     * profile completion the flow goes to ShowRemindMe.
     */
    private fun onReserveButtonClick() {
        trackCheckoutStarted()
        checkoutState = CheckoutState.ProfileCompletionNotVerified
        processNextStep()
    }

    /**
     * With no reserved slot and an empty basket, the checkout button becomes a reservation flow.
     * Otherwise the flow begins at login when the open-order list is null or empty, and at the
     * multiple-order check when it has entries.
     */
    private fun onCheckoutButtonClick() {
        trackCheckoutStarted()
        if (isReservationFlowFromCheckout()) {
            checkoutTrigger = CheckoutTrigger.ReservationFlow(accountDao.isLoggedIn)
            onReservationFlowStart()
        } else {
            checkoutState = when {
                checkoutActionViewModel.repositoryOrder.openOrderList.value.isNullOrEmpty() -> CheckoutState.VerifyLogin
                else -> CheckoutState.ValidateMultipleOrders
            }
            processNextStep()
        }
    }

    private fun trackCheckoutStarted() {
        event.value = CheckoutEvent.TrackCheckoutStarted
    }

    /**
     * True only when both conditions hold: no slot is reserved and the basket is empty.
     */
    private fun isReservationFlowFromCheckout() = checkoutActionViewModel.reservedTimeSlot.value == null && !checkoutActionViewModel.hasItemsInTheBasket()

    /**
     * Steps either chain on synchronously, launch a coroutine that continues later, or emit an
     * event and wait for the screen to call back. The casts below re-read checkoutState because
     * Kotlin cannot smart-cast a mutable property.
     */
    private fun processNextStep() {
        when (checkoutState) {
            CheckoutState.NotStarted -> Unit
            CheckoutState.VerifyLogin -> verifyLogin()
            CheckoutState.LoginCompleted -> setNextStateAfterLoginCompletionAndContinue()
            CheckoutState.ProfileCompletionNotVerified -> getUserProfile()
            CheckoutState.ProfileCompletionVerified -> setNextStateAfterProfileCompletionAndContinue()
            CheckoutState.ShowRemindMe -> event.value = CheckoutEvent.NavigateToRemindMe
            CheckoutState.RemindMeShown -> continueToAgeChecker()
            CheckoutState.ProcessAgeChecker -> event.value = CheckoutEvent.NavigateToAgeChecker
            CheckoutState.AgeCheckerCompleted -> setNextStateAfterAgeCheckerAndContinue()
            CheckoutState.ValidateSpendingLimit -> validateSpendingLimit()
            CheckoutState.ValidateExpressCheckoutPossible -> validateExpressCheckoutPossible()
            CheckoutState.ValidateProfiling -> validateProfilingFlow()
            CheckoutState.ValidateTimeSlotNeeded -> validateIfTimeSlotNeededAndContinue()
            CheckoutState.ReserveSlotNeededCheckout -> showTimeSlot()
            CheckoutState.ReservationUpdateError -> event.value = CheckoutEvent.ReservationUpdateError
            CheckoutState.ShowOrderConfirmationCheckout -> showOrderConfirmation()
            CheckoutState.ExpressCheckoutPossibleNotVerified -> getExpressCheckoutAndValidateAvailability()
            is CheckoutState.ExpressCheckoutPossibleVerified -> {
                trackReserveTimeSlot()
                event.value = CheckoutEvent.NavigateToOneClickCheckoutMenu((checkoutState as CheckoutState.ExpressCheckoutPossibleVerified).oneClickCheckoutResult)
            }
            CheckoutState.ValidateMultipleOrders -> validateMultipleOrdersAndContinue()
            CheckoutState.ShowMultipleOrderMenu -> event.value = CheckoutEvent.NavigateToMultipleOrdersMenu
            // With no order id stored, this state does nothing.
            CheckoutState.RetrieveOrderDetails -> orderIdToUpdate?.let { validateOrderDetails(it) }
            is CheckoutState.SlotReservation -> showTimeSlot()
            // The continuation passed here ignores the exception argument and always cancels the
            // flow after the sync call.
            CheckoutState.ForceBasketSync -> forceBasketSyncAndContinue({ event.value = CheckoutEvent.CancelFlow })
            CheckoutState.Cancelled -> event.value = CheckoutEvent.CancelFlow
            is CheckoutState.OneClickSpendingLimit -> validateSpendingLimit(
                CheckoutState.OneClickBookReservation((checkoutState as CheckoutState.OneClickSpendingLimit).oneClickCheckoutResult)
            )
            is CheckoutState.OneClickBookReservation -> oneClickBookReservation(
                (checkoutState as CheckoutState.OneClickBookReservation).oneClickCheckoutResult
            )
        }
    }

    /**
     * Called by the screen after login returns; what comes next depends on the trigger.
     */
    fun notifyLoginAndContinue() {
        checkoutState = CheckoutState.LoginCompleted
        processNextStep()
    }

    /**
     * Also called internally when the loaded profile is already complete.
     */
    fun notifyProfileCompletedAndContinue() {
        checkoutState = CheckoutState.ProfileCompletionVerified
        processNextStep()
    }

    fun notifyRemindMeShownAndContinue() {
        checkoutState = CheckoutState.RemindMeShown
        processNextStep()
    }

    /**
     * Emits CancelFlow without changing checkoutState.
     */
    fun cancelCheckout() {
        event.value = CheckoutEvent.CancelFlow
    }

    fun notifyAgeCheckerCompletedAndContinue() {
        checkoutState = CheckoutState.AgeCheckerCompleted
        processNextStep()
    }

    /**
     * Also used when profiling is skipped, so both paths continue at the time-slot check.
     */
    fun notifyProfilingCompletedAndContinue() {
        checkoutState = CheckoutState.ValidateTimeSlotNeeded
        processNextStep()
    }

    /**
     * When logged in, the flow moves on to the profile check. Otherwise it records "checkout" as
     * the profiling trigger choice and navigates to login; notifyLoginAndContinue resumes it.
     */
    private fun verifyLogin() {
        if (accountDao.isLoggedIn) {
            checkoutState = CheckoutState.ProfileCompletionNotVerified
            processNextStep()
        } else {
            profilingTriggeredChoicePref.profilingTriggeredChoiceValue = "checkout"
            event.value = CheckoutEvent.NavigateToLogin
        }
    }

    /**
     * For the two button triggers, finishing login ends the flow with CancelFlow rather than
     * resuming checkout.
     */
    private fun setNextStateAfterLoginCompletionAndContinue() {
        checkoutState = when (checkoutTrigger) {
            is CheckoutTrigger.CheckoutButton, is CheckoutTrigger.ReserveButton -> CheckoutState.Cancelled
            is CheckoutTrigger.ReservationFlow -> CheckoutState.ProfileCompletionNotVerified
        }
        processNextStep()
    }

    /**
     * Button triggers go on to the remind-me screen. For ReservationFlow,
     * shouldContinueAfterProfileCompletion wins: ReservationFlow(true, true, true) gives
     * SlotReservation(true). ReservationFlow(false, false, true) gives ForceBasketSync, and
     * ReservationFlow(false) gives Cancelled.
     */
    private fun setNextStateAfterProfileCompletionAndContinue() {
        checkoutState = when (val trigger = checkoutTrigger) {
            is CheckoutTrigger.CheckoutButton, is CheckoutTrigger.ReserveButton -> CheckoutState.ShowRemindMe
            is CheckoutTrigger.ReservationFlow ->
                when {
                    trigger.shouldContinueAfterProfileCompletion -> CheckoutState.SlotReservation(trigger.shouldTriggerBasketSyncBeforeFinish)
                    trigger.shouldTriggerBasketSyncBeforeFinish -> CheckoutState.ForceBasketSync
                    else -> CheckoutState.Cancelled
                }
        }
        processNextStep()
    }

    private fun continueToAgeChecker() {
        checkoutState = CheckoutState.ProcessAgeChecker
        processNextStep()
    }

    /**
     * An empty basket cancels the flow. With items and no order to amend, CheckoutButton tries
     * express checkout first, while other triggers go straight to the spending limit. With an
     * order to amend, its details are loaded.
     */
    private fun setNextStateAfterAgeCheckerAndContinue() {
        if (checkoutActionViewModel.hasItemsInTheBasket()) {
            checkoutState = if (orderIdToUpdate == null) {
                when (checkoutTrigger) {
                    is CheckoutTrigger.CheckoutButton -> CheckoutState.ValidateExpressCheckoutPossible
                    else -> CheckoutState.ValidateSpendingLimit
                }
            } else {
                CheckoutState.RetrieveOrderDetails
            }
            processNextStep()
        } else {
            event.value = CheckoutEvent.CancelFlow
        }
    }

    private fun getUserProfile() {
        // The finally block resets loading even when the call fails. Any failure becomes
        // an Error event.
        val loadingData = loading as MutableLiveData<Boolean>
        loadingData.value = true
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                when (val result = accountDao.getUserProfile()) {
                    is CallResult.Success -> {
                        val profile = result.value
                        // Stored before validation so that the spending-limit step, which runs
                        // later in the chain, can pass it on.
                        userMasterEmail = profile.masterEmail
                        // Only an explicit false marks a first order.
                        isUserFirstOrder = profile.hasPlacedOrder == false
                        validateProfileCompletionAndContinue(profile)
                    }
                    is CallResult.Failure -> event.value = CheckoutEvent.Error(result.exception)
                }
            } catch (e: NetworkException) {
                event.value = CheckoutEvent.Error(e)
            } finally {
                loadingData.value = false
            }
        }
    }

    /**
     * An incomplete profile sends the user to edit contact info. The flow resumes only when the
     * screen calls notifyProfileCompletedAndContinue.
     */
    private fun validateProfileCompletionAndContinue(userProfile: UserProfile) {
        if (userProfile.isProfileComplete) {
            notifyProfileCompletedAndContinue()
        } else {
            // Using a copy prevents the user from navigating back to the calendar automatically after editing the contact info
            if (checkoutTrigger is CheckoutTrigger.ReservationFlow) {
                checkoutTrigger = (checkoutTrigger as CheckoutTrigger.ReservationFlow).copy(shouldContinueAfterProfileCompletion = false)
            }
            event.value = CheckoutEvent.NavigateToEditContactInfo(userProfile)
        }
    }

    /**
     * Without a reserved slot, the one-click option is looked up first; with one, the flow goes
     * directly to the spending-limit check.
     */
    private fun validateExpressCheckoutPossible() {
        checkoutState = when (checkoutActionViewModel.reservedTimeSlot.value) {
            null -> CheckoutState.ExpressCheckoutPossibleNotVerified
            else -> CheckoutState.ValidateSpendingLimit
        }
        processNextStep()
    }

    /**
     * Public entry that continues to the profiling check when the limit is not exceeded.
     */
    fun validateSpendingLimit() {
        validateSpendingLimit(CheckoutState.ValidateProfiling)
    }

    /**
     * The next state is a parameter so the one-click path can reuse this check and continue to its
     * booking step instead of profiling.
     */
    private fun validateSpendingLimit(checkoutStateForNextStep: CheckoutState) {
        val loadingData = loading as MutableLiveData<Boolean>
        loadingData.value = true
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                // An excess stops the flow with an event, and the state stays unchanged.
                when (val spendingLimit = spendingLimitValidator.getSpendingLimit(userMasterEmail)) {
                    is SpendingLimitValidator.SpendingLimitResult.SpendingLimitExceeded ->
                        event.value = CheckoutEvent.SpendingLimitExcess(spendingLimit.spendingLimitExcess, spendingLimit.masterEmail)
                    is SpendingLimitValidator.SpendingLimitResult.SpendingLimitError ->
                        event.value = CheckoutEvent.Error(spendingLimit.error)
                    SpendingLimitValidator.SpendingLimitResult.SpendingLimitNotExceeded -> {
                        checkoutState = checkoutStateForNextStep
                        processNextStep()
                    }
                }
            } catch (e: NetworkException) {
                event.value = CheckoutEvent.Error(e)
            } finally {
                loadingData.value = false
            }
        }
    }

    private fun validateProfilingFlow() {
        when (shouldNavigateToProfiling()) {
            true -> event.value = CheckoutEvent.NavigateToProfiling
            false -> notifyProfilingCompletedAndContinue()
        }
    }

    /**
     * Profiling is shown only when all four hold: the user is not B2BSUB, profiling is not already
     * allowed, the profile flow has not completed, and profiling is not currently showing.
     */
    private fun shouldNavigateToProfiling() =
        accountDao.userType != UserProfile.UserType.B2BSUB &&
                !accountDao.allowProfiling &&
                !profileCompletePref.hasProfileFlowCompleted &&
                !profilingShowingPref.isProfilingShowing

    /**
     * Three outcomes: no slot leads to reservation, a non-home-delivery slot leads to
     * confirmation, and a home-delivery slot leads to confirmation only if a delivery address is
     * stored.
     */
    private fun validateIfTimeSlotNeededAndContinue() {
        launch {
            checkoutState = when {
                // If a reservation was not made, move to the reservation flow
                checkoutActionViewModel.reservedTimeSlot.value == null -> CheckoutState.ReserveSlotNeededCheckout
                // The null case is handled above, so this branch sees a reserved slot of another
                // type such as collection.
                checkoutActionViewModel.reservedTimeSlot.value?.type != TimeSlot.Type.HOME_DELIVERY -> CheckoutState.ShowOrderConfirmationCheckout
                else -> {
                    // The address comes from preferences.
                    val address = checkoutSharedPreferences.homeDeliveryAddress
                    when (address) {
                        // A missing address produces ReservationUpdateError; the screen can then
                        // call continueAfterReservationUpdateWarning to pick a slot again.
                        null -> CheckoutState.ReservationUpdateError
                        else -> {
                            checkoutSharedPreferences.homeDeliveryAddress = address
                            CheckoutState.ShowOrderConfirmationCheckout
                        }
                    }
                }
            }

            processNextStep()
        }
    }

    /**
     * Called after the reservation-update warning and goes on to slot selection.
     */
    fun continueAfterReservationUpdateWarning() {
        checkoutState = CheckoutState.ReserveSlotNeededCheckout
        processNextStep()
    }

    /**
     * Both bus subscriptions are set up before the navigation event is emitted, so they are active
     * while the slot screen is open.
     */
    private fun showTimeSlot() {
        subscribeToTimeSlotReservationResult()
        subscribeToTimeSlotEvents()

        val currentSlot = checkoutActionViewModel.reservedTimeSlot.value
        var previousOrFormerAddress: Address? = null
        var previousStore: Store? = null

        // A home-delivery slot passes the stored delivery address; any other slot passes its
        // location as the store. With no slot, both stay null.
        currentSlot?.let {
            if (it.type == TimeSlot.Type.HOME_DELIVERY) {
                previousOrFormerAddress = checkoutSharedPreferences.homeDeliveryAddress
            } else {
                previousStore = it.location
            }
        }

        event.value = CheckoutEvent.NavigateToSlotReservation(currentSlot, previousOrFormerAddress, previousStore)
    }

    /**
     * Cancelling the previous job keeps one collector, so a booking yields a single event even if
     * slot selection is opened again.
     */
    private fun subscribeToTimeSlotReservationResult() {
        timeSlotReservationResultJob?.cancel()
        timeSlotReservationResultJob = launch {
            timeSlotReservationEventBus.createSubscription<BookingData>().collect { bookingData ->
                val currentState = checkoutState
                // During slot reservation, a booking ends the flow instead of confirming an order.
                if (currentState is CheckoutState.SlotReservation) {
                    if (currentState.shouldTriggerBasketSyncBeforeFinish) {
                        forceBasketSyncAndContinue {
                            event.value = CheckoutEvent.CancelFlow
                        }
                    } else {
                        event.value = CheckoutEvent.CancelFlow
                    }
                } else {
                    // Outside slot reservation, a booking goes to order confirmation with the
                    // stored first-order flag.
                    event.value = CheckoutEvent.NavigateToOrderConfirmation(bookingData, isUserFirstOrder)
                }
            }
        }
    }

    /**
     * Only the FinishFlow event is acted on; any other bus value is ignored.
     */
    private fun subscribeToTimeSlotEvents() {
        timeSlotEventsJob?.cancel()
        timeSlotEventsJob = launch {
            timeSlotReservationEventBus.bus.collect {
                if (it == SlotSelectionViewModel.SlotSelectionEvent.FinishFlow) {
                    event.value = CheckoutEvent.CancelFlow
                }
            }
        }
    }

    /**
     * Builds BookingData from the slot id and its location id, using empty strings when either is
     * null, plus the stored delivery address. With no reserved slot, no event is emitted.
     */
    private fun showOrderConfirmation() {
        checkoutActionViewModel.reservedTimeSlot.value?.let {
            val bookingData = BookingData(Booking(
                it.id ?: "",
                it.location?.id ?: ""
            ), checkoutSharedPreferences.homeDeliveryAddress)
            val isUserFirstOrder = isUserFirstOrder
            event.value = CheckoutEvent.NavigateToOrderConfirmation(bookingData, isUserFirstOrder)
        }
    }

    /**
     * Exactly one open order is amended directly: its id is stored and the flow jumps to the age
     * checker. Any other count, including a null list, shows the order menu, and the choice comes
     * back through notifyOrderSelectedAndContinue.
     */
    private fun validateMultipleOrdersAndContinue() {
        checkoutState = when {
            checkoutActionViewModel.repositoryOrder.openOrderList.value?.size == 1 -> {
                orderIdToUpdate = checkoutActionViewModel.repositoryOrder.openOrderList.value?.first()?.id
                CheckoutState.ProcessAgeChecker
            }
            else -> CheckoutState.ShowMultipleOrderMenu
        }
        processNextStep()
    }

    /**
     * A Failure carrying a NetworkException is rethrown and becomes an Error event. A Failure with
     * any other exception leaves result null, so the flow falls through to the spending-limit
     * check like an unavailable one-click option.
     */
    private fun getExpressCheckoutAndValidateAvailability() {
        val loadingData = loading as MutableLiveData<Boolean>
        loadingData.value = true
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                val oneClickCheckout = checkoutRepository.getOneClickCheckout()
                if (oneClickCheckout is CallResult.Failure) {
                    (oneClickCheckout.exception as? NetworkException)?.let { throw it }
                }
                val result = (oneClickCheckout as? CallResult.Success)?.value
                checkoutState = if (result != null) {
                    CheckoutState.ExpressCheckoutPossibleVerified(result)
                } else {
                    CheckoutState.ValidateSpendingLimit
                }
                processNextStep()
            } catch (e: NetworkException) {
                event.value = CheckoutEvent.Error(e)
            } finally {
                loadingData.value = false
            }
        }
    }

    /**
     * Entry point once the user takes the one-click option from the menu; the spending limit is
     * checked before booking.
     */
    fun moveToOneClickFlow(oneClickCheckoutResult: OneClickCheckoutResult?) {
        checkoutState = CheckoutState.OneClickSpendingLimit(oneClickCheckoutResult)
        processNextStep()
    }

    /**
     * A DELIVERY fulfilment books home delivery; anything else, including a null result, books
     * collection. BookingNeeded returns to slot reservation, and a null processor result emits
     * nothing.
     */
    private fun oneClickBookReservation(oneClickCheckoutResult: OneClickCheckoutResult?) {
        val loadingData = loading as MutableLiveData<Boolean>
        loadingData.value = true
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                val fulfilment = if (oneClickCheckoutResult?.fulfilment == OneClickCheckoutResult.OrderTypeFulfilment.DELIVERY) {
                    FulfillmentType.HOME_DELIVERY
                } else {
                    FulfillmentType.COLLECTION
                }
                when (val checkout = oneClickCheckoutProcessor.oneClickBookReservation(oneClickCheckoutResult, fulfilment)) {
                    is OneClickCheckoutProcessor.OneClickCheckout.OneClickCheckoutSuccessful -> {
                        event.value = CheckoutEvent.NavigateToOrderConfirmation(checkout.bookingData, isUserFirstOrder)
                    }
                    is OneClickCheckoutProcessor.OneClickCheckout.OneClickCheckoutError ->
                        event.value = CheckoutEvent.Error(checkout.error)
                    OneClickCheckoutProcessor.OneClickCheckout.BookingNeeded -> {
                        // A slot still has to be booked, so the flow goes back to reservation.
                        checkoutState = CheckoutState.ReserveSlotNeededCheckout
                        processNextStep()
                    }
                    null -> Unit
                }
            } catch (e: NetworkException) {
                event.value = CheckoutEvent.Error(e)
            } finally {
                loadingData.value = false
            }
        }
    }

    /**
     * Stores the selected order and continues with the age checker.
     * @param orderId
     */
    fun notifyOrderSelectedAndContinue(orderId: String?) {
        // Passing null clears orderIdToUpdate, so after the age checker the flow takes the
        // new-checkout branch rather than amending.
        orderIdToUpdate = orderId
        checkoutState = CheckoutState.ProcessAgeChecker
        processNextStep()
    }

    /**
     * Any failed result is turned into a NetworkException, and a non-network cause is wrapped with
     * ErrorCode.UNKNOWN, so one catch handles both. Loading is cleared before the import; the
     * unavailable-products handler clears it again when its event arrives.
     */
    private fun validateOrderDetails(orderId: String) {
        setLoading(true)

        launch {
            try {
                val orderDetailsResult = orderRepository.retrieveOrderDetails(orderId)
                if (orderDetailsResult is CallResult.Failure) {
                    throw orderDetailsResult.exception as? NetworkException
                        ?: NetworkException(ErrorCode.UNKNOWN, orderDetailsResult.exception.message, cause = orderDetailsResult.exception)
                }
                val orderDetails = (orderDetailsResult as CallResult.Success).value
                setLoading(false)
                val orderDetailsToAmend = importBasketProducts(orderDetails)
                // Inside the continuation, the bus subscription is set up before the validator
                // coroutine is launched to publish its result.
                validateExceedingQuantitiesAndContinue {
                    subscribeToUnavailableProductsWarningEvents(orderDetailsToAmend, orderDetails)
                    launch { unavailableProductsValidator.getUnavailableProductsAndNotifyEventBus(orderId) }
                }
            } catch (e: NetworkException) {
                setLoading(false)
                event.value = CheckoutEvent.Error(e)
            }
        }
    }

    /**
     * The titles are copied and cleared before deciding, so later calls start from an empty list.
     * When it is empty, continueAction runs at once; otherwise the screen runs it from the
     * MaxQuantityError event.
     */
    private fun validateExceedingQuantitiesAndContinue(continueAction: () -> Unit) {
        val exceededTitles = productsWithExceedingQuantities
        productsWithExceedingQuantities = ""
        if (exceededTitles.isNotEmpty())
            event.value = CheckoutEvent.MaxQuantityError(exceededTitles, continueAction)
        else
            continueAction()
    }

    /**
     * Basket products whose availability is not explicitly false are converted to order products,
     * with unknown availability counted as available. Order products with no basket product of the
     * same id are kept after them. For example, an order of A and B with a basket of A and C gives
     * A', C', B.
     */
    private fun importBasketProducts(orderDetails: OrderDetails): OrderDetails {
        val orderDetailsProducts = orderDetails.orderProducts.orEmpty()
        val basketProducts = basketRepository.currentProducts.orEmpty().filter {
            it.remoteData?.availability?.isAvailable != false
        }
        val updatedProducts = basketProducts.map { basketProduct ->
            if (basketProduct.isOverMaxQuantity(orderDetailsProducts)) {
                productsWithExceedingQuantities += generateExceededProductTitle(basketProduct.localData.title)
            }
            val updatedProduct = basketProduct.toOrderProduct(orderDetailsProducts)
            updatedProduct
        }
        val missingProducts = orderDetailsProducts.filterNot { orderDetailsProduct ->
            updatedProducts.any { orderDetailsProduct.product.id == it.product.id }
        }
        return orderDetails.copy(orderProducts = updatedProducts + missingProducts)
    }

    /**
     * Each recognised event clears loading before emitting. Found products open the warning, none
     * found opens the amend confirmation with the edited and original orders, and a failure
     * becomes an Error event.
     */
    fun subscribeToUnavailableProductsWarningEvents(orderAfterEdit: OrderDetails, orderBeforeEdit: OrderDetails) {
        launch {
            unavailableProductsEventBus.createSubscription<UnavailableProductsEvent>().collect {
                when (it) {
                    is UnavailableProductsEvent.UnavailableProductsFound -> {
                        setLoading(false)
                        event.value = CheckoutEvent.NavigateToUnavailableProductsWarning(it.unavailableProducts)
                    }
                    is UnavailableProductsEvent.UnavailableProductsNotFound -> {
                        setLoading(false)
                        event.value = CheckoutEvent.NavigateToAmendOrderConfirmation(orderDetailsAfterEdit = orderAfterEdit, orderDetailsBeforeEdit = orderBeforeEdit)
                    }
                    is UnavailableProductsEvent.UnavailableProductsFailure -> {
                        setLoading(false)
                        event.value = CheckoutEvent.Error(it.throwable)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * continueAction is always called with null right after forceSync is called, so callers never
     * receive an exception through it.
     */
    fun forceBasketSyncAndContinue(continueAction: (NetworkException?) -> Unit) {
        setLoading(true)
        // The sync runs in the background; the flow goes on without waiting for its outcome.
        basketRepository.forceSync()
        setLoading(false)
        continueAction(null)
    }

    /**
     * Closing the scopes ends the shared buses for these ids; a later getOrCreateScope with the
     * same id builds new ones.
     */
    override fun onCleared() {
        super.onCleared()
        unavailableProductsScope.close()
        timeSlotReservationScope.close()
    }

    /**
     * Sends a fixed analytics event; it is called when the one-click checkout menu is about to be
     * shown.
     */
    private fun trackReserveTimeSlot() {
        trackingHelper.analytics.trackEvent(
            "ecommerce",
            "boodschappenlijst",
            "reserveer een nieuw (bezorg- of ophaal) moment"
        )
    }
}
