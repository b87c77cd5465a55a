package com.obdalio.feature.checkout.timeslotselection.puphdselection

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.feature.checkout.analytics.PupHdSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.HomeDeliveryData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.PupData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring.DeliveryOptionsLog
import com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring.FetchConfigurationLog
import com.obdalio.feature.checkout.timeslotselection.puphdselection.ui.LocationSelectionSectionType
import com.obdalio.feature.checkout.timeslotselection.puphdselection.ui.LocationSelectionUiState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import com.obdalio.uicompose.model.ScreenErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Pick Up Point and Home Delivery Selection Screen.
 *
 * This screen allows users to choose between pick up point and home delivery options.
 * The ViewModel manages the state of both options and delivery options.
 *
 * @param savedStateHandle Handle for the viewModel's saved state, used for persisting UI state
 * @param analyticsTracker Tracker for analytics events
 * @param checkoutRepository Repository for checkout data
 * @param remoteLogger Logger for remote logging
 */
internal class LocationSelectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    override val analyticsTracker: PupHdSelectionAnalyticsScreenTracking,
    private val checkoutRepository: CheckoutRepository,
    private val remoteLogger: RemoteLogger,
) : CoroutineBaseViewModel(), CheckoutScreenTracker<PupHdSelectionAnalyticsScreenTracking> {

    // Keys for storing data in savedStateHandle
    companion object {
        private const val DELIVERY_STORE_KEY = "delivery_stores"

        private const val DISPLAYED_PUP_STORE_KEY = "displayed_pup_store"

        private const val HD_ADDRESS_KEY = "hd_address"

        private const val HD_ADDRESS_AVAILABLE_KEY = "hd_address_available"

        private const val HD_ADDRESS_FULLY_BOOKED_KEY = "hd_address_fully_booked"

        private const val UI_STATE_KEY = "ui_state"
    }

    // Entry source for analytics
    private var entrySource: String? = null

    // Flow for delivery options result
    private val homeDeliveryChoiceResult = MutableStateFlow<HomeDeliveryChoiceResult?>(null)

    // Flow for configuration
    private val configuration = MutableStateFlow<JumboConfiguration?>(null)

    // Set once the configuration call has returned without a network error, even with no value
    private val configurationLoaded = MutableStateFlow(false)

    // Combined flow of delivery result and configuration
    private val locationSelectionInfo = combine(homeDeliveryChoiceResult, configuration, configurationLoaded) { result, configuration, loaded ->
        result?.takeIf { loaded }?.copy(
            isHDActivated = configuration?.isHdActivated.orFalse(),
        )
    }

    /**
     * After process death the saved UI state is restored; otherwise the screen starts out loading.
     */
    private val _uiState = MutableStateFlow(savedStateHandle[UI_STATE_KEY] ?: LocationSelectionUiState(isLoading = true))

    /**
     * UI state for the screen.
     *
     * This state is exposed to the UI.
     */
    val uiState: StateFlow<LocationSelectionUiState> = _uiState

    /**
     * The pick up point store currently being displayed to the user.
     * Retrieved from savedStateHandle to maintain state across process death.
     */
    private val displayedPupStore: Store?
        get() = savedStateHandle[DISPLAYED_PUP_STORE_KEY]

    /**
     * List of stores available for delivery.
     * Retrieved from savedStateHandle to maintain state across process death.
     */
    private val deliveryStores: List<Store>
        get() = savedStateHandle[DELIVERY_STORE_KEY] ?: emptyList()

    /**
     * The home delivery address.
     * Retrieved from savedStateHandle to maintain state across process death.
     */
    private val hdAddress: Address?
        get() = savedStateHandle[HD_ADDRESS_KEY]

    /**
     * Whether home delivery is available for the current address.
     * Retrieved from savedStateHandle to maintain state across process death.
     */
    private val isHdAvailableForAddress: Boolean
        get() = savedStateHandle[HD_ADDRESS_AVAILABLE_KEY] ?: false

    /**
     * Whether home delivery is fully booked for the current address.
     * Retrieved from savedStateHandle to maintain state across process death.
     */
    private val isHdFullyBooked: Boolean
        get() = savedStateHandle[HD_ADDRESS_FULLY_BOOKED_KEY] ?: false

    /**
     * Starts the view model with the given entry source, location selection data, and complex number.
     *
     * If no location selection data is provided, the view model will load the
     * delivery options and the configuration and then build the UI state.
     *
     * If pick up point data is provided, the view model will load the slots for the given store.
     *
     * Otherwise, if home delivery data is provided, the view model will retrieve the home delivery stores
     * for the given address.
     */
    fun start(
        entrySource: String,
        locationSelectionData: LocationSelectionData?,
        complexNumber: String?,
    ) {
        // Kept for the begin-checkout and continue events, which send it as the screen name.
        this.entrySource = entrySource
        // PUP data is checked before home delivery data, so if both are set the pick up point
        // wins. Data with neither set matches no branch and leaves the restored or initial state
        // as is.
        when {
            locationSelectionData == null -> {
                loadDeliveryOptions()    // Load delivery options from repository
                loadConfiguration()    // Load configuration from repository
                // Collection starts after both loaders are launched, but nothing is lost if they
                // finish first: the state flows keep their latest value for the collector.
                buildUiState()    // Build the initial UI state
            }

            locationSelectionData.pupData != null -> {
                // Pick up point selected, reloading slots
                loadSlotsForPup(
                    store = locationSelectionData.pupData?.store,
                    complexNumber = complexNumber,
                )
            }

            locationSelectionData.homeDeliveryData != null -> {
                // Home delivery address selected, reloading stores
                retrieveHdStoresForAddress(
                    address = locationSelectionData.homeDeliveryData?.address,
                    complexNumber = complexNumber,
                )
            }
        }
    }

    /**
     * Handles the selection of a location option.
     *
     * The selected location option is stored in the UI state and saved to the savedStateHandle.
     */
    fun onLocationOptionSelected(locationSelectionSectionType: LocationSelectionSectionType) {
        // The state is saved after every change so the chosen option survives process death.
        _uiState.value =
            _uiState.value.copy(
                isHdPreferred = locationSelectionSectionType == LocationSelectionSectionType.HOME_DELIVERY,
            )
        savedStateHandle[UI_STATE_KEY] = _uiState.value
    }

    /**
     * Retrieves the selected location data.
     *
     * This function returns a [LocationSelectionData] object containing either the displayed pick up
     * point store, or the home delivery stores together with the home delivery address.
     *
     * @return The selected location data, or null if no location is selected.
     */
    fun getSelectedLocationData() =
        when (_uiState.value.getLocationSelectionSections().firstOrNull { it.isSelected }?.sectionType) {
            // The first section marked selected decides the result. With no selected section the
            // result is null.
            LocationSelectionSectionType.HOME_DELIVERY ->
                LocationSelectionData(
                    homeDeliveryData =
                        HomeDeliveryData(
                            deliveryStores = deliveryStores,
                            address = hdAddress,
                        ),
                )

            LocationSelectionSectionType.PUP ->
                LocationSelectionData(
                    pupData = PupData(displayedPupStore),
                )

            else -> null
        }

    /**
     * Reports availability and the chosen method from the current sections for the continue step.
     */
    fun trackContinueEvent() {
        val hdSection =
            _uiState.value.getLocationSelectionSections().firstOrNull {
                it.sectionType == LocationSelectionSectionType.HOME_DELIVERY
            }
        val pupSection =
            _uiState.value.getLocationSelectionSections().firstOrNull {
                it.sectionType == LocationSelectionSectionType.PUP
            }
        analyticsTracker.trackCheckOutStep(
            entrySource = entrySource.orEmpty(),
            isHdAvailable = hdSection?.isAvailable.orFalse(),
            isPupAvailable = pupSection?.isAvailable.orFalse(),
            checkoutOption = if (hdSection?.isSelected.orFalse()) "home-delivery" else "pick-up",
            firstSelected =
                homeDeliveryChoiceResult.value?.preferredDeliveryType
                    ?: HomeDeliveryChoiceResult.PreferredDeliveryType.HOME_DELIVERY,
            store = displayedPupStore,
        )
    }

    /**
     * Builds the initial UI state from the location selection information.
     *
     * It collects the zipped location selection information and updates the UI state accordingly.
     */
    private fun buildUiState() {
        launch {
            // combine uses the latest value of each flow, so the state is built once delivery
            // options have loaded and the configuration call has returned. Until then the result
            // maps to null and is dropped by filterNotNull. A null configuration makes
            // homeDeliveryActivated false.
            locationSelectionInfo
                .filterNotNull()
                .distinctUntilChanged()
                .collect { info ->
                    // Track begin checkout event
                    analyticsTracker.trackBeginCheckout(
                        isAvailable = !info.isFullyBooked,
                        entrySource = entrySource.orEmpty(),
                    )

                    // Update local properties
                    savedStateHandle[DISPLAYED_PUP_STORE_KEY] = info.suggestedPickupPoint.data
                    // These keys are written before the UI state so the getters behind
                    // getSelectedLocationData and the trackers read values matching what is shown.
                    savedStateHandle[DELIVERY_STORE_KEY] = info.deliveryStores?.data ?: emptyList()
                    savedStateHandle[HD_ADDRESS_KEY] = info.homeAddress?.data
                    savedStateHandle[HD_ADDRESS_AVAILABLE_KEY] = info.isHomeDelivered
                    savedStateHandle[HD_ADDRESS_FULLY_BOOKED_KEY] = info.isFullyBooked

                    // Saving the UI state too lets the constructor restore it after process death.
                    _uiState.value = _uiState.value.copy(info)
                    savedStateHandle[UI_STATE_KEY] = _uiState.value
                }
        }
    }

    /**
     * Loads time slots for a specific pick up point store.
     *
     * This function fetches available time slots for the given pick up point store and updates the UI state
     * accordingly. If the store is available, it updates the PUP-related UI state fields, saves the store
     * to the saved state, and triggers the PUP option selection event.
     *
     * @param store The pick up point store to load slots for
     */
    private fun loadSlotsForPup(
        store: Store?,
        complexNumber: String?,
    ) {
        launch {
            // A null store returns before the loading flag is set, so the UI state is not touched.
            if (store == null) return@launch

            // Update UI to loading state
            _uiState.update { currentUiState ->
                currentUiState.copy(isLoading = true)
            }
            savedStateHandle[UI_STATE_KEY] = _uiState.value

            // Fetch time slots for the pick up point
            val fetchSlotResult =
                checkoutRepository.fetchSlots(
                    storeId = store.id,
                    type = TimeSlot.Type.PUP.toString(),
                    complexNumber = complexNumber.orEmpty(),
                )

            // Process successful result
            (if (fetchSlotResult is CallResult.Success) fetchSlotResult.value else null)?.let { value ->
                _uiState.update { currentUiState ->
                    currentUiState.copy(
                        isLoading = false,
                        isPupFullyBooked = value.isFullyBooked,
                        pupStoreName = buildString {
                            // Without a store name the label is "street zip, city". For example,
                            // "Main 1", "1234AB" and "Town" give "Main 1 1234AB, Town".
                            append(store.name ?: (store.streetAddress + " " + store.zipCode + ", " + store.cityName))
                        },
                    )
                }

                savedStateHandle[UI_STATE_KEY] = _uiState.value
                // Update the displayed store and trigger selection
                savedStateHandle[DISPLAYED_PUP_STORE_KEY] = store
                onLocationOptionSelected(LocationSelectionSectionType.PUP)
            }

            // Handle error cases
            (if (fetchSlotResult is CallResult.Failure) fetchSlotResult.exception else null)?.let { exception ->
                if (exception is NetworkException) {
                    // Only network failures show the retry error. Other failures leave the UI
                    // state as it was.
                    createErrorInfo { loadSlotsForPup(store, complexNumber) }
                }
            }
        }
    }

    /**
     * Retrieves home delivery stores available for a specific address.
     *
     * This function fetches home delivery stores for the given address and updates the UI state
     * accordingly. It first checks if the address has changed before making a new request.
     * If the address or store data has changed, it updates the relevant UI state fields and
     * triggers the home delivery option selection event.
     *
     * @param address The address to check for home delivery availability
     * @param complexNumber Optional complex number passed to the slot request
     */
    private fun retrieveHdStoresForAddress(
        address: Address?,
        complexNumber: String?,
    ) {
        launch {
            // Update UI to loading state
            _uiState.update { currentState ->
                currentState.copy(isLoading = true)
            }
            savedStateHandle[UI_STATE_KEY] = _uiState.value

            // Check if the address has changed
            val addressChanged = hdAddress == null || address == null || hdAddress?.isTheSame(address) == false

            // Fetch home delivery stores if address has changed
            if (addressChanged) {
                val result =
                    checkoutRepository.retrieveHomeDeliveryStoresForAddress(
                        postalCode = address?.postalCode ?: "",
                        houseNumber = address?.houseNumber ?: "",
                        addition = address?.houseNumberAddition ?: "",
                    )

                // Handle error cases
                val homeDeliveryStores = if (result is CallResult.Success) result.value else null
                // Unlike the PUP and delivery option loaders, any failure here shows the retry
                // error, not only a NetworkException.
                if (homeDeliveryStores == null) {
                    createErrorInfo { retrieveHdStoresForAddress(address, complexNumber) }
                    return@launch
                }

                // Process successful result
                val resultAddress =
                    homeDeliveryStores.address?.data?.copy(
                        houseNumberAddition = address?.houseNumberAddition ?: "",
                    )
                // Update local properties
                savedStateHandle[DELIVERY_STORE_KEY] = homeDeliveryStores.deliveryStores?.data ?: emptyList()
                savedStateHandle[HD_ADDRESS_KEY] = resultAddress
                savedStateHandle[HD_ADDRESS_AVAILABLE_KEY] = homeDeliveryStores.isHomeDelivered()
            }

            // Load time slots for the current stores
            val slotResult = loadSlotsForHd(deliveryStores.joinToString(",") { it.id }, complexNumber) ?: run {
                // The retry reruns the whole flow. If the stores were already saved for this
                // address, the address check skips the store request and only slots are fetched
                // again.
                createErrorInfo { retrieveHdStoresForAddress(address, complexNumber) }
                return@launch
            }

            // Update UI with final state
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    hdAddress = hdAddress?.createAddressString() ?: "",
                    isHdFullyBooked = slotResult.isFullyBooked,
                    isHdAvailableForAddress = isHdAvailableForAddress,
                )
            }
            savedStateHandle[UI_STATE_KEY] = _uiState.value
            // This runs last so the selection is applied to the finished state and saved with it.
            onLocationOptionSelected(LocationSelectionSectionType.HOME_DELIVERY)
        }
    }

    /**
     * Load the time slots for home delivery of the stores.
     *
     * @param homeDeliveryStores Comma-separated ids of the home delivery stores to load slots for.
     * @return A [StoreTimeSlotsResult] if the load was successful, or null otherwise.
     */
    private suspend fun loadSlotsForHd(
        homeDeliveryStores: String,
        complexNumber: String?,
    ): StoreTimeSlotsResult? {
        val fetchSlotResult =
            checkoutRepository.fetchSlots(
                storeId = homeDeliveryStores,
                type = TimeSlot.Type.HOME_DELIVERY.toString(),
                complexNumber = complexNumber.orEmpty(),
            )

        // Any failure maps to null, and nothing is logged for it here.
        return if (fetchSlotResult is CallResult.Success) fetchSlotResult.value else null
    }

    /**
     * Loads the delivery options from the repository.
     * Fetches available delivery options and updates UI state accordingly.
     * Handles network errors and logs the result.
     */
    private fun loadDeliveryOptions() {
        launch {
            // Fetch delivery options from repository
            val fetchDeliveryOptions = checkoutRepository.retrieveDeliveryOptions("")

            // Handle successful result
            (if (fetchDeliveryOptions is CallResult.Success) fetchDeliveryOptions.value else null)?.let { value ->
                homeDeliveryChoiceResult.value = value
            }

            // Handle error
            (if (fetchDeliveryOptions is CallResult.Failure) fetchDeliveryOptions.exception else null)?.let { exception ->
                if (exception is NetworkException) {
                    // Retry reloads both sources because the state is built only from a pair of
                    // results.
                    createErrorInfo {
                        loadDeliveryOptions()
                        loadConfiguration()
                    }
                }
            }

            // Log the result for monitoring
            with(remoteLogger) {
                val monitoring = DeliveryOptionsLog()
                when (fetchDeliveryOptions) {
                    is CallResult.Success -> logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                    is CallResult.Failure ->
                        logError(
                            monitoring.errorMessage,
                            fetchDeliveryOptions.exception,
                            attributes = monitoring.attributes,
                        )
                }
            }
        }
    }

    /**
     * Loads the configuration from the repository.
     *
     * Fetches the configuration and updates the UI state accordingly.
     * Handles network errors and logs the result.
     */
    private fun loadConfiguration() {
        launch {
            // Fetch configuration from repository
            val fetchConfiguration = checkoutRepository.fetchHomeDeliveryJumboConfiguration()

            // Handle successful result
            (if (fetchConfiguration is CallResult.Success) fetchConfiguration.value else null)?.let { value ->
                configuration.value = value
            }
            if (fetchConfiguration !is CallResult.Failure || fetchConfiguration.exception !is NetworkException) {
                configurationLoaded.value = true
            }

            // Handle error case
            (if (fetchConfiguration is CallResult.Failure) fetchConfiguration.exception else null)?.let { exception ->
                if (exception is NetworkException) {
                    // Retry reloads both sources because the state is built only from a pair of
                    // results.
                    createErrorInfo {
                        loadDeliveryOptions()
                        loadConfiguration()
                    }
                }
            }

            // Log the result for monitoring
            with(remoteLogger) {
                val monitoring = FetchConfigurationLog()
                when (fetchConfiguration) {
                    is CallResult.Success -> logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                    is CallResult.Failure ->
                        logError(
                            monitoring.errorMessage,
                            fetchConfiguration.exception,
                            attributes = monitoring.attributes,
                        )
                }
            }
        }
    }

    /**
     * Creates error information to be displayed when an error occurs.
     *
     * @param onRetry The callback to be called when the retry button is clicked.
     */
    private fun createErrorInfo(onRetry: () -> Unit) {
        // Shows the error with a retry button. The button clears the error and sets loading before
        // calling onRetry, so the retried request starts from a loading screen.
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false,
                errorState =
                    ScreenErrorModel(
                        title = Text.of(com.obdalio.libraries.l10n.R.string.pup_hd_selection_error_title),
                        subtitle = Text.of(com.obdalio.libraries.l10n.R.string.add_labels_error_message),
                        buttonTitle = Text.of(com.obdalio.libraries.l10n.R.string.error_state_button_text),
                        onRetry = {
                            _uiState.value = _uiState.value.copy(isLoading = true, errorState = null)
                            onRetry()
                        },
                    ),
            )
        }
        // The error state is saved like every other change.
        savedStateHandle[UI_STATE_KEY] = _uiState.value
    }
}
