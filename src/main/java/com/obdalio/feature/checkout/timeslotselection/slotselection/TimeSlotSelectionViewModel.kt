/*
 * Loads delivery or pickup time slots for checkout, lets the user pick a day and a slot, and hands
 * the processed choice back through a callback. start stores the inputs, begins the fetch, and
 * launches a collector on result. onContinueClicked and onChangePreferredStoreClicked only write
 * to result, and that collector tracks analytics, clears result and calls onContinue. The chosen
 * day and slot positions are kept in the SavedStateHandle and applied again whenever slots arrive.
 * The slot type, PUP or HOME_DELIVERY, is read from locationSelectionData on every access.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.orZero
import com.obdalio.feature.checkout.analytics.SlotSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotProcessorFactory
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.isAvailable
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.DeliveryStoresTimeSlots
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.TimeSlotUiState
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.fetchingTimeSlots
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.loading
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot as TimeSlotUI
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.setError
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.setNoSlotsAvailable
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.setTimeSlots
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.updateDaySelected
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.updateTimeSlotSelected
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.getSlotDateAndTime
import com.obdalio.services.store.Store
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class TimeSlotSelectionViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    override val analyticsTracker: SlotSelectionAnalyticsScreenTracking,
    private val timeSlotProcessorFactory: TimeSlotProcessorFactory,
) : CoroutineBaseViewModel(), CheckoutScreenTracker<SlotSelectionAnalyticsScreenTracking> {
    /**
     * Passed as-is to the processor factory but as an empty string to processSelectedTimeSlot when
     * null.
     */
    private var orderId: String? = null
    /**
     * Only its date and time are used, for analytics and for the store selection model.
     */
    private var previousTimeSlot: TimeSlot? = null
    /**
     * Starts in loading state so the screen shows progress before start has run.
     */
    private val _uiState: MutableStateFlow<TimeSlotUiState> = MutableStateFlow(TimeSlotUiState(isLoading = true))
    val uiState: StateFlow<TimeSlotUiState> = _uiState

    /**
     * Pending outcome for the collector in start; null means nothing is pending, and filterNotNull
     * skips it.
     */
    private val result: MutableStateFlow<TimeSlotSelectionResult?> = MutableStateFlow(null)

    /**
     * Replaced in processTimeSlotResponse with the stores returned by the slot fetch, so later
     * store lists come from the server response.
     */
    private val locationSelectionData = MutableStateFlow<LocationSelectionData?>(null)
    /**
     * Set only when the response has at least one available day.
     */
    private val preferredStore = MutableStateFlow<Store?>(null)

    fun start(
        entrySource: String?,
        previousSlot: TimeSlot?,
        locationSelectionData: LocationSelectionData?,
        complexNumber: String?,
        orderId: String?,
        onContinue: (TimeSlotSelectionResult) -> Unit
    ) {
        this.orderId = orderId
        this.previousTimeSlot = previousSlot
        this.locationSelectionData.value = locationSelectionData
        // The fetch is launched before the result collector, and neither waits for the other.
        fetchTimeSlots(complexNumber, entrySource, orderId)

        launch {
            result.filterNotNull().collectLatest {
                if (it is TimeSlotSelectionResult.TimeSlotReserved) {
                    // With no selected slot, dayIndex falls back to 0 and dateTime to an empty
                    // string.
                    val selectedDayTimeSlot = _uiState.value.selectedDayTimeSlots.firstOrNull { slot -> slot.isSelected }
                    analyticsTracker.trackReservation(
                        storeId = it.bookingData.booking.storeId,
                        dayIndex = selectedDayTimeSlot?.dayIndex.orZero(),
                        dateTime = selectedDayTimeSlot?.toString().orEmpty(),
                        fulfillmentType = timeSlotType,
                        previousSlotDateTime = previousSlot?.getSlotDateAndTime()
                    )
                }
                analyticsTracker.trackContinueAction(timeSlotType)
                // Clearing first lets an equal result be emitted again later, since a StateFlow
                // does not re-emit a value equal to the current one.
                result.value = null
                onContinue(it)
            }
        }
    }

    fun onDaySelected(position: Int) {
        _uiState.updateDaySelected(position)
        // Saved so processTimeSlotResponse can restore the day after the slots are fetched again.
        savedStateHandle.set(SELECTED_DAY_INDEX_KEY, position)
    }

    fun onTimeSlotSelected(position: Int) {
        _uiState.updateTimeSlotSelected(position, preferredStore.value)
        savedStateHandle.set(SELECTED_TIMESLOT_KEY, position)
    }

    /**
     * -1 marks no selection, the same default used when the keys are absent on restore.
     */
    fun clearSelectedTimeSlots() {
        savedStateHandle.set(SELECTED_DAY_INDEX_KEY, -1)
        savedStateHandle.set(SELECTED_TIMESLOT_KEY, -1)
    }

    fun onContinueClicked() {
        // Does nothing when no slot in the selected day is marked selected.
        val selectedTimeSlot = _uiState.value.selectedDayTimeSlots.find { it.isSelected } ?: return
        // Stores are resolved from the current state before the coroutine starts.
        val deliveryStores = getDeliveryStoresForSelectedSlot(selectedTimeSlot)
        launch {
            _uiState.loading()
            // Writing here triggers the collector launched in start, which reports and forwards
            // the result.
            result.update {
                timeSlotProcessorFactory.getTimeSlotSelectionProcessor(
                    orderId,
                    timeSlotType
                ).processSelectedTimeSlot(
                    orderId = orderId.orEmpty(),
                    timeSlotType = timeSlotType,
                    selectedTimeSlot = selectedTimeSlot,
                    deliveryStores = deliveryStores,
                    locationSelectionData = locationSelectionData.value
                )
            }
        }
    }

    fun onChangePreferredStoreClicked() {
        // Offers only the stores that the selected slot reports as available among the known
        // delivery stores.
        val selectedTimeSlot = _uiState.value.selectedDayTimeSlots.find { it.isSelected } ?: return
        val deliveryStores = locationSelectionData.value?.homeDeliveryData?.deliveryStores.orEmpty()
        val availableStores = selectedTimeSlot.getAvailableStores(deliveryStores)
        analyticsTracker.trackChangePreferredStore(timeSlotType)
        // Routed through result, so the same collector tracks the continue action and calls
        // onContinue with this result.
        result.value = TimeSlotSelectionResult.ShowStoreSelection(
            deliveryStoresModel = DeliveryStoresModel(
                deliveryStores = availableStores,
                bookings = selectedTimeSlot.bookings,
                timeSlot = selectedTimeSlot,
                previousSlotDateTime = previousTimeSlot?.getSlotDateAndTime()
            )
        )
    }

    /**
     * If the slot allows the preferred store and one is known, the list is just that store;
     * otherwise it holds the slot's available stores, and is empty when no delivery stores are
     * known.
     */
    private fun getDeliveryStoresForSelectedSlot(selectedTimeSlot: TimeSlotUI): List<Store> {
        val storesForSelection = locationSelectionData.value?.homeDeliveryData?.deliveryStores.orEmpty()
        var deliveryStores = selectedTimeSlot.getAvailableStores(storesForSelection)

        if (selectedTimeSlot.canUsePreferredStore && preferredStore.value != null) {
            deliveryStores = preferredStore.value?.let { listOf(it) } ?: deliveryStores
        }
        return deliveryStores
    }

    /**
     * Store ids are joined with commas, for example ids 12 and 40 become "12,40", and the same
     * string goes to both the retriever and fetchSlots.
     */
    private fun fetchTimeSlots(complexNumber: String?, entrySource: String?, orderId: String?) {
        _uiState.fetchingTimeSlots(timeSlotType)
        launch {
            timeSlotProcessorFactory.getTimeSlotRetriever(
                storeIds = locationSelectionData.value?.storesForSelection()?.joinToString(",") { it.id },
                orderId = orderId,
                address = locationSelectionData.value?.homeDeliveryData?.address
            ).fetchSlots(
                orderId = orderId,
                fulfillmentType = timeSlotType.toString(),
                complexNumber = complexNumber,
                storeIds = locationSelectionData.value?.storesForSelection()?.joinToString(",") { it.id },
                address = locationSelectionData.value?.homeDeliveryData?.address
            ).collectLatest { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        // Process the time slots from result.data
                        processTimeSlotResponse(result, entrySource)
                    }
                    is NetworkResult.Error -> {
                        // Handle error case
                        handleError(complexNumber, entrySource, orderId)
                    }
                    is NetworkResult.Loading -> {
                        // A Loading emission puts the screen back into loading, even after earlier
                        // data.
                        _uiState.loading()
                    }
                }
            }
        }
    }

    private fun handleError(complexNumber: String?, entrySource: String?, orderId: String?) {
        // The retry action repeats the fetch with the same arguments.
        _uiState.setError {
            fetchTimeSlots(complexNumber, entrySource, orderId)
        }
    }

    private fun processTimeSlotResponse(
        result: NetworkResult.Success<DeliveryStoresTimeSlots>,
        entrySource: String?
    ) {
        // An empty store list in the response keeps the earlier delivery stores, and a null
        // homeDeliveryData stays null.
        if (result.data.deliveryStores.isNotEmpty()) {
            locationSelectionData.value = locationSelectionData.value?.copy(
                homeDeliveryData = locationSelectionData.value?.homeDeliveryData?.copy(deliveryStores = result.data.deliveryStores)
            )
        }
        analyticsTracker.trackCheckOutStep(result.data.timeSlots, entrySource.orEmpty())

        // The first available day becomes the default selection; with none, the no-slots state is
        // shown instead.
        val selectedDay = result.data.timeSlots.firstOrNull { it.isAvailable() }

        if (selectedDay == null) {
            _uiState.setNoSlotsAvailable()
        } else {
            preferredStore.value = result.data.preferredStore
            _uiState.setTimeSlots(result.data.timeSlots, selectedDay)
            // Saved positions are applied after the defaults, and -1 is passed when nothing was
            // saved.
            _uiState.updateDaySelected(savedStateHandle.get<Int>(SELECTED_DAY_INDEX_KEY) ?: -1)
            _uiState.updateTimeSlotSelected(savedStateHandle.get<Int>(SELECTED_TIMESLOT_KEY) ?: -1, preferredStore = result.data.preferredStore)
        }
    }

    /**
     * Computed on each read, so a change in locationSelectionData changes the type used by later
     * fetches and analytics.
     */
    private val timeSlotType: TimeSlot.Type
        get() = if (locationSelectionData.value?.isPupSelected().orFalse()) TimeSlot.Type.PUP else TimeSlot.Type.HOME_DELIVERY

    companion object {
        /**
         * Keys for the SavedStateHandle entries that hold the selected day and slot positions.
         */
        private const val SELECTED_DAY_INDEX_KEY = "selectedDayIndexKey"
        private const val SELECTED_TIMESLOT_KEY = "selectedTimeSlotKey"
    }
}
