/*
 * Coordinates one checkout session around CheckoutStateMachine, turning screen callbacks and
 * time-slot results into CheckoutEvents and relaying the machine's navigation commands and exit
 * events into StateFlows the UI observes. Most session data is written to savedStateHandle
 * whenever it changes and read back as the initial value of each field, so it survives process
 * recreation. initCheckout must run first: it stores the entry data, seeds the location selection,
 * starts the state machine (directly or after a profile fetch) and starts the collectors. The
 * survey handlers record the answer and analytics, then complete the checkout through the machine.
 */
package com.obdalio.feature.checkout.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obdalio.agechecker.AgeCheckerTrackingHelper
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.checkout.analytics.CheckoutAnalytics
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.TimeSlotInfo
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.HomeDeliveryData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.PupData
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand
import com.obdalio.libraries.checkout.statemachine.CheckoutStateMachine
import com.obdalio.libraries.checkout.statemachine.destinations.SupInfoDestinationBottomSheet
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.network.core.CallResult
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfileResult
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import com.obdalio.services.checkout.aftersales.AskSurveyType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.product.models.awaitIn
import com.obdalio.services.store.Store
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.storage.basket.LocalBasketItem
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val checkoutStateMachine: CheckoutStateMachine,
    private val ageCheckerTrackingHelper: AgeCheckerTrackingHelper,
    private val shoppingListRepository: ShoppingListRepository,
    private val checkoutRepository: CheckoutRepository,
    private val afterSalesRepository: AfterSalesRepository,
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val checkoutAnalytics: CheckoutAnalytics,
    private val savedStateHandle: SavedStateHandle,
) : CoroutineBaseViewModel() {

    private companion object {
        const val CURRENT_STATE_KEY = "current_state"
        const val RESTRICTED_PRODUCTS_KEY = "restricted_products"
        const val UI_STATE_KEY = "uiState"
        const val LOCATION_SELECTION_DATA_KEY = "location_selection_data"
        const val DELIVERY_STORES_KEY = "delivery_stores"
        const val ORDER_TIMESLOT_INFO_KEY = "order_timeslot_info"
        const val PREVIOUS_RESERVED_SLOT_KEY = "previous_reserved_slot"
        const val ENTRY_SOURCE_KEY = "entry_source"
        /**
         * Minimum survey rating for shouldNavigateToRating to return true: a sent rating of 4 or 5
         * qualifies, a sent rating of 3 does not.
         */
        const val storeRedirectingRate = 4
    }

    /**
     * Restored from saved state, but written back only inside the exit-event collector, so changes
     * to isLoading or feedbackRequested made between exit events are not persisted.
     */
    private val _uiState: MutableStateFlow<CheckoutUiState> =
        MutableStateFlow(
            savedStateHandle[UI_STATE_KEY] ?: CheckoutUiState(isLoading = false, exit = false),
        )
    val uiState: StateFlow<CheckoutUiState> get() = _uiState

    /**
     * Not persisted, so it starts null after recreation; it takes state machine commands and the
     * SUP bottom sheet set by onSurchargeTypeClick.
     */
    private val _navigationCommand: MutableStateFlow<CheckoutNavigationCommand?> =
        MutableStateFlow(null)
    val navigationCommand: StateFlow<CheckoutNavigationCommand?> get() = _navigationCommand

    /**
     * addAll appends, so passing the same products twice leaves duplicates; the list is written to
     * savedStateHandle after each change.
     */
    private var _restrictedProducts: MutableList<RestrictedProduct> =
        savedStateHandle[RESTRICTED_PRODUCTS_KEY] ?: mutableListOf()
    val restrictedProducts: List<RestrictedProduct> get() = _restrictedProducts

    private val _locationSelectionData = MutableStateFlow<LocationSelectionData?>(
        savedStateHandle[LOCATION_SELECTION_DATA_KEY],
    )
    val locationSelectionData: StateFlow<LocationSelectionData?> get() = _locationSelectionData

    private val _deliveryStores = MutableStateFlow<DeliveryStoresModel?>(
        savedStateHandle[DELIVERY_STORES_KEY],
    )
    val deliveryStores: StateFlow<DeliveryStoresModel?> get() = _deliveryStores

    /**
     * The getter reads savedStateHandle, so the stored value is what callers see; a non-null
     * assignment first rewrites the location selection from the order's previous address or store.
     */
    private var _orderTimeSlotInfo: TimeSlotInfo? = null
        get() = savedStateHandle[ORDER_TIMESLOT_INFO_KEY]
        set(value) {
            if (value != null) {
                updateLocationSelectionDataForOrder(value)
            }

            field = value
            savedStateHandle[ORDER_TIMESLOT_INFO_KEY] = value
        }
    val orderTimeSlotInfo: TimeSlotInfo? get() = _orderTimeSlotInfo

    /**
     * Set only by initCheckout; null until it runs.
     */
    val previousReservedSlot: TimeSlot?
        get() = savedStateHandle[PREVIOUS_RESERVED_SLOT_KEY]

    /**
     * Kept in memory only, so it is null after recreation until initCheckout runs again.
     */
    private var _userProfile: UserProfile? = null
    val userProfile: UserProfile? get() = _userProfile

    val entrySource: String? get() = savedStateHandle[ENTRY_SOURCE_KEY]

    /**
     * In-memory flag, so it resets to false after recreation.
     */
    private var warningDisplayed = false
    fun setWarningDialogDisplayed() {
        warningDisplayed = true
    }

    fun hasSeenWarningDialog() = warningDisplayed

    /**
     * Order timeslot info takes precedence over previousReservedSlot when seeding the location
     * selection. The state machine gets the saved CURRENT_STATE_KEY so it can resume after
     * recreation. A null profile defers init to an async fetch, while the collectors below start
     * right away.
     */
    fun initCheckout(
        userProfile: UserProfile?,
        checkoutType: CheckoutType,
        previousReservedSlot: TimeSlot?,
        orderId: String?,
        entrySource: String?,
        orderTimeSlotInfo: TimeSlotInfo?,
    ) {
        savedStateHandle[PREVIOUS_RESERVED_SLOT_KEY] = previousReservedSlot
        savedStateHandle[ENTRY_SOURCE_KEY] = entrySource
        when (orderTimeSlotInfo) {
            null -> previousReservedSlot?.let { updateLocationSelectionData(it) }
            else -> _orderTimeSlotInfo = orderTimeSlotInfo
        }
        if (userProfile == null) {
            fetchProfile(checkoutType, previousReservedSlot, orderId)
        } else {
            _userProfile = userProfile
            checkoutStateMachine.init(
                userProfile,
                checkoutType,
                previousReservedSlot,
                savedStateHandle.get(CURRENT_STATE_KEY),
                orderId,
            )
        }
        launch {
            // Null commands are skipped, so the exposed command only ever changes to a real
            // destination from the machine.
            checkoutStateMachine.checkoutNavigationCommand.filterNotNull().collect {
                _navigationCommand.value = it
            }
        }
        launch {
            // Each exit event snapshots both uiState and the machine's current state, and that
            // snapshot is what the initializers and initCheckout restore later.
            checkoutStateMachine.exitCheckoutEvent.collect { isExiting ->
                _uiState.update { it.copy(exit = isExiting) }
                savedStateHandle[UI_STATE_KEY] = _uiState.value
                savedStateHandle[CURRENT_STATE_KEY] = checkoutStateMachine.currentState
            }
        }
    }

    /**
     * A null bundle is ignored. The destination string is used directly as the saved-state key, so
     * it must not equal one of the companion keys.
     */
    fun addDestinationBundle(destination: String, bundle: Bundle?) {
        bundle?.let { savedStateHandle[destination] = it }
    }

    fun getDestinationBundle(destination: String): Bundle? {
        return savedStateHandle[destination]
    }

    /**
     * isLoading is true only while retrieveUserProfile runs. On success the machine starts with
     * the fetched profile. On failure it still starts, with a null profile, and then receives
     * OnError so it can leave the starting state.
     */
    private fun fetchProfile(checkoutType: CheckoutType, previousReservedSlot: TimeSlot?, orderId: String?) {
        launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = checkoutRepository.retrieveUserProfile()
            _uiState.update { it.copy(isLoading = false) }
            val userProfileResult: UserProfileResult? =
                if (result is CallResult.Success) result.value else null

            userProfileResult?.let {
                _userProfile = it.userProfile.data
                checkoutStateMachine.init(
                    it.userProfile.data,
                    checkoutType,
                    previousReservedSlot,
                    savedStateHandle.get(CURRENT_STATE_KEY),
                    orderId,
                )
            }

            val exception = if (result is CallResult.Failure) result.exception else null
            exception?.run {
                checkoutStateMachine.init(null, checkoutType, previousReservedSlot, savedStateHandle.get(CURRENT_STATE_KEY), orderId)
                checkoutStateMachine.moveToStateWithEvent(CheckoutEvent.OnError)
            }
        }
    }

    /**
     * A HOME_DELIVERY slot becomes home-delivery data with the slot's address and no stores; every
     * other type becomes pickup data with the slot's location.
     */
    private fun updateLocationSelectionData(timeSlot: TimeSlot) {
        when (timeSlot.type) {
            TimeSlot.Type.HOME_DELIVERY -> updateLocationSelectionData(
                HomeDeliveryData(emptyList(), timeSlot.address),
                null,
            )

            else -> updateLocationSelectionData(
                null,
                PupData(store = timeSlot.location),
            )
        }
    }

    /**
     * Chosen by previousAddress: null means the order was a pickup, so previousStore is used;
     * otherwise home-delivery data with that address.
     */
    private fun updateLocationSelectionDataForOrder(timeSlotInfo: TimeSlotInfo) {
        when (timeSlotInfo.previousAddress) {
            null -> updateLocationSelectionData(
                null,
                PupData(store = timeSlotInfo.previousStore),
            )

            else -> updateLocationSelectionData(
                HomeDeliveryData(emptyList(), timeSlotInfo.previousAddress),
                null,
            )
        }
    }

    /**
     * Each call replaces the whole selection, so the side passed as null is cleared, then persists
     * the new value.
     */
    private fun updateLocationSelectionData(
        homeDeliveryData: HomeDeliveryData?,
        pupData: PupData?,
    ) {
        _locationSelectionData.value = LocationSelectionData(
            homeDeliveryData = homeDeliveryData,
            pupData = pupData,
        )

        savedStateHandle[LOCATION_SELECTION_DATA_KEY] = _locationSelectionData.value
    }

    fun navigateBack() {
        checkoutStateMachine.navigateBack()
    }

    fun moveToStateWithEvent(event: CheckoutEvent) {
        checkoutStateMachine.moveToStateWithEvent(event)
    }

    fun completeCheckout() {
        checkoutStateMachine.complete()
    }

    fun cancelCheckout() {
        checkoutStateMachine.cancel()
    }

    /**
     * Reuses the store list last set by onShowStoreSelection (empty if none yet) and clears any
     * pickup choice.
     */
    fun onAddressUpdated(address: Address) {
        updateLocationSelectionData(
            HomeDeliveryData(
                _deliveryStores.value?.deliveryStores ?: emptyList(),
                address,
            ),
            null,
        )
    }

    /**
     * Maps each result to a state machine event; both store-selection variants share one path that
     * saves the stores first.
     */
    fun processTimeSlotSelectionResult(result: TimeSlotSelectionResult) {
        when (result) {
            is TimeSlotSelectionResult.ReservationError -> {
                moveToStateWithEvent(
                    if (result.isFullyBooked) {
                        CheckoutEvent.OnFullyBooked
                    } else {
                        CheckoutEvent.OnReservationError
                    },
                )
            }

            is TimeSlotSelectionResult.ShowStoreSelection -> {
                onShowStoreSelection(result.deliveryStoresModel)
            }

            is TimeSlotSelectionResult.ShowStoreSelectionForOrder -> {
                onShowStoreSelection(result.deliveryStoresModel)
            }

            is TimeSlotSelectionResult.TimeSlotReserved -> {
                moveToStateWithEvent(CheckoutEvent.OnReservationCompleted(result.bookingData))
            }

            is TimeSlotSelectionResult.ValidateOrder -> {
                // The booking address is replaced with the current home-delivery address, or null
                // when a pickup location is selected; a null orderId is sent as an empty string.
                val updateBookingData =
                    result.bookingData.copy(
                        address = _locationSelectionData.value?.homeDeliveryData?.address,
                    )
                moveToStateWithEvent(
                    CheckoutEvent.OnSlotSelectedForOrder(result.orderId.orEmpty(), updateBookingData),
                )
            }
        }
    }

    /**
     * Switches the selection to pickup at the chosen store, then returns to the previous checkout
     * screen.
     */
    fun onPupStoreUpdated(store: Store) {
        updateLocationSelectionData(
            null,
            PupData(
                store = store,
            ),
        )

        navigateBack()
    }

    fun onHasRestrictedProducts(restrictedProducts: List<RestrictedProduct>) {
        _restrictedProducts.addAll(restrictedProducts)
        savedStateHandle[RESTRICTED_PRODUCTS_KEY] = _restrictedProducts
    }

    fun clearRestrictedProducts() {
        _restrictedProducts.clear()
        // A fresh empty list is saved instead of the cleared instance.
        savedStateHandle[RESTRICTED_PRODUCTS_KEY] = mutableListOf<RestrictedProduct>()
    }

    /**
     * SKUs missing from the basket are dropped, and only Product items are tracked as removed.
     * awaitIn is set up before removeProducts runs, so the sync that the removal triggers is
     * handled. On success the machine advances and the list is cleared; on failure the whole
     * checkout is cancelled.
     */
    fun removeRestrictedProductsFromBasket() {
        val restrictedProductsSkus = restrictedProducts.map { it.sku }
        val basketItems = restrictedProductsSkus.mapNotNull { shoppingListRepository.findItem(it) }
        val productsToRemove = basketItems.filterIsInstance<LocalBasketItem.Product>()
        launch {
            shoppingListRepository.syncResult.awaitIn(
                scope = viewModelScope,
                onSuccess = {
                    productsToRemove.forEach { item ->
                        ageCheckerTrackingHelper.trackRemovedProductFromBasket(item)
                    }
                    moveToStateWithEvent(CheckoutEvent.OnRestrictedProductsRemoved)
                    clearRestrictedProducts()
                },
                onFailure = {
                    cancelCheckout()
                },
            )

            shoppingListRepository.removeProducts(restrictedProductsSkus)
        }
    }

    /**
     * A null argument clears both home delivery and pickup before OnLocationSelected is sent.
     */
    fun onLocationOptionSelected(locationSelectionData: LocationSelectionData?) {
        updateLocationSelectionData(
            homeDeliveryData = locationSelectionData?.homeDeliveryData,
            pupData = locationSelectionData?.pupData,
        )

        moveToStateWithEvent(CheckoutEvent.OnLocationSelected)
    }

    /**
     * Unlike onDismissSurvey and onNeverShowSurvey, no answer is saved here; it is recorded later
     * in onSurveyClosed.
     */
    fun onShowSurvey() {
        checkoutAnalytics.trackGiveFeedback()
        completeCheckout()
    }

    /**
     * Saves NOT_RIGHT_NOW before completing.
     */
    fun onDismissSurvey() {
        checkoutAnalytics.trackGiveFeedbackLater()
        afterSalesRepository.saveCheckoutSurveyAnswer(AskSurveyType.NOT_RIGHT_NOW)
        completeCheckout()
    }

    /**
     * Saves NEVER before completing.
     */
    fun onNeverShowSurvey() {
        afterSalesRepository.saveCheckoutSurveyAnswer(AskSurveyType.NEVER)
        checkoutAnalytics.trackNeverShowFeedback()
        completeCheckout()
    }

    /**
     * Stores are persisted before the event so the store selection screen can read them from
     * deliveryStores.
     */
    private fun onShowStoreSelection(deliveryStores: DeliveryStoresModel) {
        _deliveryStores.value = deliveryStores
        savedStateHandle[DELIVERY_STORES_KEY] = deliveryStores
        moveToStateWithEvent(CheckoutEvent.OnChangePreferredStore)
    }

    /**
     * Only SUP exists here; its bottom sheet is emitted directly without going through the state
     * machine.
     */
    fun onSurchargeTypeClick(type: OrderSurchargeType) {
        when (type) {
            OrderSurchargeType.SUP -> {
                _navigationCommand.value = SupInfoDestinationBottomSheet()
            }
        }
    }

    /**
     * The popup flag is set before OnCancel, so it is already stored when the cancel transition
     * runs.
     */
    fun onReturnToBasket() {
        jumboSharedPreferences.shouldShowUnavailableProductsPopup = true
        moveToStateWithEvent(CheckoutEvent.OnCancel)
    }

    /**
     * Returns whether to go on to the rating flow, which only CHECKOUT can return. CHECKOUT also
     * marks the survey as shown; AMEND_ORDER saves its own answer type; a null or other type saves
     * nothing and returns false.
     */
    fun onSurveyClosed(feedbackResult: FeedbackResult?, checkoutType: CheckoutType?): Boolean {
        val surveyResult = getSurveyResult(feedbackResult)
        return when (checkoutType) {
            CheckoutType.CHECKOUT -> {
                afterSalesRepository.surveyShown()
                afterSalesRepository.saveCheckoutSurveyAnswer(surveyResult)
                shouldNavigateToRating(feedbackResult)
            }

            CheckoutType.AMEND_ORDER -> {
                afterSalesRepository.saveAmendSurveyAnswer(surveyResult)
                false
            }

            else -> false
        }
    }

    private fun shouldNavigateToRating(feedbackData: FeedbackResult?): Boolean {
        return feedbackData?.isSent == true && feedbackData.rating >= storeRedirectingRate
    }

    /**
     * A null result or one with isSent false counts as UNANSWERED.
     */
    private fun getSurveyResult(feedbackData: FeedbackResult?): AskSurveyType {
        return if (feedbackData?.isSent == true) AskSurveyType.ANSWERED else AskSurveyType.UNANSWERED
    }

    /**
     * Kept only in memory unless an exit event later snapshots uiState.
     */
    fun feedbackRequested() {
        _uiState.update { it.copy(feedbackRequested = true) }
    }
}
