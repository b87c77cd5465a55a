/*
 * Drives a time-slot picker for pickup or home delivery checkout. start() stores the location
 * choice and collects time slot days from the retriever factory, then fills a day list and a slot
 * list of item view models that the screen observes. The chosen day and slot are held as indices
 * into listTimeSlotDay and mirrored into SavedStateHandle so they survive recreation, and each
 * selection change recomputes whether Continue is enabled. On Continue the chosen slot either
 * opens a delivery store chooser, emits a validation event for an existing order, or books the
 * slot through CheckoutRepository and logs the outcome remotely. Results reach the UI through
 * LiveData fields and one-shot SlotSelectionEvent values.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.map
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.analytics.SlotSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.monitoring.BookTimeslotLog
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.DeliveryStoresTimeSlots
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotRetrieverFactory
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.store.Store
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.checkout.storefinder.getSlotDateAndTime
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.toUiModel
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * orderId decides the reservation path: when it is non-null, Continue emits ValidateOrder instead
 * of booking through the repository. The id is also passed to the slot retriever and to the
 * booking log.
 */
class SlotSelectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderId: String? = null,
    locationSelectionData: LocationSelectionData? = null,
    private val checkoutRepository: CheckoutRepository,
    override val analyticsTracker: SlotSelectionAnalyticsScreenTracking,
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val storeIdProvider: StoreIdProvider,
    private val timeSlotRetrieverFactory: TimeSlotRetrieverFactory,
) : CoroutineBaseViewModel(),
    CheckoutScreenTracker<SlotSelectionAnalyticsScreenTracking>, NavigationCommander {

    companion object {
        /**
         * Keys under which the selected day and slot indices are saved, so populateDaysList and
         * populateSlotsList can restore them after the view model is recreated.
         */
        private const val SELECTED_DAY_KEY = "selectedDay"
        private const val SELECTED_SLOT_KEY = "selectedSlot"
        /**
         * Sentinel index meaning nothing is chosen; index checks compare against it, so valid
         * positions are 0 and above.
         */
        private const val NOT_SELECTED = -1
    }

    /**
     * Replaced by start() and updated with the delivery stores from each successful response;
     * timeSlotType, the title and the Continue branching all read its current value.
     */
    private val locationSelectionData = MutableStateFlow(locationSelectionData)

    private var entrySource: String? = null
    /**
     * Slot from an earlier booking; only its date and time are used, for analytics and for the
     * store chooser model.
     */
    private var previousSlot: TimeSlot? = null
    /**
     * Set by showDeliveryStore only when exactly one store serves the selected slot; the home
     * delivery reservation looks up the booking for this store.
     */
    private var homeDeliveryStore: Store? = null
    /**
     * Stores serving the selected slot; its size chooses between opening the store chooser (more
     * than one) and booking directly (exactly one).
     */
    private var deliveryStores: List<Store>? = null

    override val navigationCommands = LiveEvent<NavigationCommand>()
    private val remoteLogger: RemoteLogger by inject()
    /**
     * Days from the retriever. Responses are appended, and selectedDay and selectedSlot index into
     * this list and into a day's timeSlots.
     */
    private var listTimeSlotDay: MutableList<TimeSlotDay> = mutableListOf()
    private var selectedDay: Int = NOT_SELECTED
    private var selectedSlot: Int = NOT_SELECTED

    private val _storeName = NonNullMutableLiveData("")
    private val _isReservationLoading = MutableLiveData(false)
    private val _isContinueButtonEnabled = NonNullMutableLiveData(false)

    /**
     * Gets values only through its observer, which start() attaches for home delivery; the public
     * field maps it to a read-only LiveData.
     */
    private val _shouldStoreBeVisible: MediatorLiveData<Boolean> =
        MediatorLiveData()
    val shouldStoreBeVisible: LiveData<Boolean> = _shouldStoreBeVisible.map { it }
    private val _shouldUpdateStoreButtonBeVisible: MediatorLiveData<Boolean> =
        MediatorLiveData()
    val shouldUpdateStoreButtonBeVisible: LiveData<Boolean> =
        _shouldUpdateStoreButtonBeVisible.map { it }

    /**
     * Recomputed whenever the error view visibility or the Continue state changes: true only when
     * no error is shown and a slot is selected.
     */
    private val shouldStoreBeVisibleMediatorObserver = Observer<Boolean> {
        _shouldStoreBeVisible.value =
            !errorViewModel.visibility.value && _isContinueButtonEnabled.value
    }

    /**
     * Derived from timeSlotType on each read, so it follows the latest location data.
     */
    val title: Text
        get() = if (timeSlotType == TimeSlot.Type.HOME_DELIVERY)
            Text.of(R.string.slot_selection_home_delivery)
        else
            Text.of(R.string.slot_selection_pup)

    val storeName: NonNullLiveData<String> = _storeName

    val isReservationLoading: LiveData<Boolean>
        get() = _isReservationLoading

    val isContinueButtonEnabled: NonNullLiveData<Boolean>
        get() = _isContinueButtonEnabled

    private val _listOfDays = NonNullMutableLiveData(listOf<SlotDayItemViewModel>())
    val listOfDays: NonNullLiveData<List<SlotDayItemViewModel>>
        get() = _listOfDays

    private val _listOfSlots = NonNullMutableLiveData(listOf<SlotItemViewModel>())
    val listOfSlots: NonNullLiveData<List<SlotItemViewModel>>
        get() = _listOfSlots

    val events = SingleLiveEvent<SlotSelectionEvent>()

    /**
     * Drives isReservationLoading only; the slot fetch reports its progress through setLoading
     * instead.
     */
    fun resetLoading() {
        _isReservationLoading.value = false
    }

    fun showLoading() {
        _isReservationLoading.value = true
    }

    /**
     * Entry point for the screen. It overwrites the constructor's location data and, for home
     * delivery, wires both mediators to the error visibility and the Continue state before the
     * fetch starts, so they react to the first changes.
     */
    fun start(
        entrySource: String?,
        previousSlot: TimeSlot?,
        locationSelectionData: LocationSelectionData?,
        complexNumber: String?
    ) {
        this.locationSelectionData.value = locationSelectionData
        this.entrySource = entrySource
        this.previousSlot = previousSlot

        // The store-visibility mediators get sources only for home delivery; for pickup they never
        // receive a value.
        if (this.locationSelectionData.value?.isHdSelected().orFalse()) {
            _shouldStoreBeVisible.addSource(
                errorViewModel.visibility,
                shouldStoreBeVisibleMediatorObserver
            )
            _shouldStoreBeVisible.addSource(
                _isContinueButtonEnabled,
                shouldStoreBeVisibleMediatorObserver
            )

            _shouldUpdateStoreButtonBeVisible.addSource(
                errorViewModel.visibility,
                shouldUpdateStoreButtonBeVisibleMediatorObserver
            )
            _shouldUpdateStoreButtonBeVisible.addSource(
                _isContinueButtonEnabled,
                shouldUpdateStoreButtonBeVisibleMediatorObserver
            )
        }

        fetchTimeSlots(locationSelectionData, complexNumber, entrySource)
    }

    /**
     * Collects the retriever flow inside launchWithLoader; with collectLatest, a new emission
     * cancels processing of the previous one. Store ids are joined by commas, e.g. ids 12 and 34
     * give "12,34", and the value is null without location data.
     */
    private fun fetchTimeSlots(
        locationSelectionData: LocationSelectionData?,
        complexNumber: String?,
        entrySource: String?
    ): Job = launchWithLoader {
        timeSlotRetrieverFactory.getTimeSlots(
            locationSelectionData?.storesForSelection()
                ?.joinToString(",") { it.id },
            orderId,
            timeSlotType.toString(),
            complexNumber,
            locationSelectionData?.homeDeliveryData?.address
        ).collectLatest { result ->
            when (result) {
                is NetworkResult.Success -> {
                    processTimeSlotResponse(result, entrySource)
                }

                is NetworkResult.Error -> {
                    // Shows the error view with a retry that reruns this fetch with the same
                    // arguments.
                    handleError(locationSelectionData, complexNumber, entrySource)
                }

                is NetworkResult.Loading -> {
                    setLoading(true)
                }
            }
        }
    }

    private fun processTimeSlotResponse(
        result: NetworkResult.Success<DeliveryStoresTimeSlots>,
        entrySource: String?
    ) {
        setLoading(false)
        // Non-empty delivery stores from the response are copied into the home delivery data; if
        // homeDeliveryData is null, the copy keeps it null.
        if (result.data.deliveryStores.isNotEmpty()) {
            this.locationSelectionData.update { it?.copy(homeDeliveryData = it.homeDeliveryData?.copy(deliveryStores = result.data.deliveryStores)) }
        }
        analyticsTracker.trackCheckOutStep(result.data.timeSlots, entrySource ?: "")
        // Days are appended rather than replaced, then the day list is rebuilt from the whole
        // list.
        listTimeSlotDay.addAll(result.data.timeSlots)
        populateDaysList()
    }

    private fun handleError(
        locationSelectionData: LocationSelectionData?,
        complexNumber: String?,
        entrySource: String?
    ) {
        setLoading(false)
        errorViewModel.informError(
            NetworkErrorLayoutFactory.Builder()
                .onRetry {
                    fetchTimeSlots(
                        locationSelectionData,
                        complexNumber,
                        entrySource
                    )
                }
                .build()
        )
    }

    /**
     * Same rule as the store visibility, plus more than one store must serve the selected slot; a
     * null store list counts as zero. It is declared after start(), but start() can only run after
     * construction, so it is initialized by then.
     */
    private val shouldUpdateStoreButtonBeVisibleMediatorObserver = Observer<Boolean> {
        _shouldUpdateStoreButtonBeVisible.value =
            !errorViewModel.visibility.value && _isContinueButtonEnabled.value && (deliveryStores?.size
                ?: 0) > 1
    }

    /**
     * Books in a coroutine. On success, the booking's store is saved as the reservation store and
     * Success is emitted. A NetworkException failure emits Error with fullyBookedSlot true only
     * for SLOT_CAPACITY_NOT_AVAILABLE. Other failures emit no event but are still logged as
     * errors.
     */
    private fun reserveTimeSlot(bookingData: BookingData, fulfillmentType: FulfillmentType) {
        launch {
            val result = checkoutRepository.bookTimeSlot(
                bookingData.booking.id,
                bookingData.booking.storeId,
                fulfillmentType
            )
            val success = (result as? CallResult.Success)?.value
            success?.let { _ ->
                storeIdProvider.setReservationStoreId(bookingData.booking.storeId)
                events.value = SlotSelectionEvent.Success(bookingData)
            }
            val failure = (result as? CallResult.Failure)?.exception
            if (failure is NetworkException) {
                val slotCapacityError = failure is NetworkException &&
                    failure.code == ErrorCode.SLOT_CAPACITY_NOT_AVAILABLE
                events.value = SlotSelectionEvent.Error(slotCapacityError)
            }
            // Both outcomes are logged with attributes from BookTimeslotLog, built from the order,
            // the booking and the current location data.
            val monitoring: CallResultMonitoring =
                BookTimeslotLog(orderId, bookingData, locationSelectionData.value)
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(
                    monitoring.successMessage,
                    attributes = monitoring.attributes
                )

                is CallResult.Failure -> remoteLogger.logError(
                    monitoring.errorMessage,
                    result.exception,
                    monitoring.attributes
                )
            }
        }
    }

    /**
     * PUP only when pickup is selected; null location data falls back to HOME_DELIVERY.
     */
    private val timeSlotType: TimeSlot.Type
        get() = if (locationSelectionData.value?.isPupSelected().orFalse())
            TimeSlot.Type.PUP
        else
            TimeSlot.Type.HOME_DELIVERY

    /**
     * Picks the day to show: the saved index if there is one, otherwise the first available day.
     * For example, days [unavailable, available, available] give index 1. With no available day,
     * only NoAvailabilityWarning is emitted and both lists stay as they were.
     */
    private fun populateDaysList() {
        val firstAvailableDay = listTimeSlotDay.firstOrNull { it.isAvailable() }
        if (firstAvailableDay == null) {
            events.value = SlotSelectionEvent.NoAvailabilityWarning
        } else {
            selectedDay = savedStateHandle[SELECTED_DAY_KEY] ?: listTimeSlotDay.indexOf(
                firstAvailableDay
            )
            // Written back so that later restores reuse the same day.
            savedStateHandle[SELECTED_DAY_KEY] = this.selectedDay
            _listOfDays.value = listTimeSlotDay.map { it.toSlotDayItem() }.also {
                // Marks the chosen day on the freshly built items before they are published.
                it[selectedDay].toggleSelection()
            }
            // isFirstLoad keeps its default of true here, unlike taps handled in
            // notifySelectedDay.
            events.value = SlotSelectionEvent.ScrollAfterDayItemSelected(this.selectedDay)

            populateSlotsList()
        }
    }

    /**
     * Rebuilds the slot items for selectedDay and, if a slot index was saved, re-selects it
     * through notifySelectedSlot; a saved NOT_SELECTED makes that call do nothing.
     */
    private fun populateSlotsList() {
        _listOfSlots.value = listTimeSlotDay[selectedDay].timeSlots.map { it.toSlotItem() }
        if (savedStateHandle.contains(SELECTED_SLOT_KEY)) {
            val selectedSlot = savedStateHandle.get<Int>(SELECTED_SLOT_KEY)
            notifySelectedSlot(selectedSlot ?: NOT_SELECTED)
        }
    }

    /**
     * Ignores unavailable days and taps on the current day. Otherwise it moves the selection mark,
     * clears the slot choice in memory and in saved state, and rebuilds the slots, so Continue
     * turns off until a new slot is picked.
     */
    fun notifySelectedDay(position: Int) {
        if (_listOfDays.value[position].isAvailable && position != selectedDay) {
            _listOfDays.value[selectedDay].toggleSelection()
            selectedDay = position
            savedStateHandle[SELECTED_DAY_KEY] = selectedDay
            _listOfDays.value[selectedDay].toggleSelection()

            events.value = SlotSelectionEvent.ScrollAfterDayItemSelected(selectedDay, false)

            selectedSlot = NOT_SELECTED
            savedStateHandle[SELECTED_SLOT_KEY] = NOT_SELECTED
            populateSlotsList()
            updateContinueButtonState()
        }
    }

    /**
     * Tapping the selected slot clears the choice; tapping another slot deselects the old one
     * first. For example, with slot 2 selected, tapping 4 toggles 2 off and sets 4; tapping 4
     * again sets NOT_SELECTED and toggles 4 off. Unavailable slots keep the selection, but the
     * store lookup and the Continue state still run.
     */
    fun notifySelectedSlot(position: Int = NOT_SELECTED) {
        if (position > NOT_SELECTED) {
            val slotViewModel = _listOfSlots.value[position]
            if (slotViewModel.isAvailable) {
                selectedSlot = when {
                    _listOfSlots.value[position].isSelected.value -> NOT_SELECTED
                    selectedSlot > NOT_SELECTED -> {
                        _listOfSlots.value[selectedSlot].toggleSelection()
                        position
                    }

                    else -> position
                }
                savedStateHandle[SELECTED_SLOT_KEY] = selectedSlot
                slotViewModel.toggleSelection()
            }

            if (locationSelectionData.value?.isHdSelected().orFalse()) {
                showDeliveryStore()
            }
            updateContinueButtonState()
        }
    }

    // Narrows the delivery stores down to the ones serving the selected slot
    private fun showDeliveryStore() {
        // Needs a selected slot and known delivery stores; it then filters the stores by the
        // slot's bookings.
        if (selectedSlot != NOT_SELECTED) {
            locationSelectionData.value?.let { condition ->
                condition.homeDeliveryData?.deliveryStores?.let { deliveryStores ->
                    this.deliveryStores = listTimeSlotDay[selectedDay].timeSlots[selectedSlot]
                        .getSlotDeliveryStores(deliveryStores)
                    if (this.deliveryStores?.size == 1) {
                        homeDeliveryStore = this.deliveryStores?.first()
                    }
                }
            }
        }
    }

    /**
     * Enabled exactly when some slot item is selected; this also feeds both mediators through
     * their sources.
     */
    private fun updateContinueButtonState() {
        _isContinueButtonEnabled.value =
            _listOfSlots.value.isNotEmpty() &&
                _listOfSlots.value.any { it.isSelected.value }
    }

    /**
     * Home delivery with several serving stores opens the chooser, and with exactly one it
     * reserves directly; pickup reserves the slot's first booking. Home delivery with no known
     * stores does nothing.
     */
    fun onContinueClicked() {
        if (locationSelectionData.value?.isHdSelected().orFalse() &&
            (deliveryStores?.size ?: 0) > 1
        ) {
            navigateToHomeDeliverySelection()
        } else if (locationSelectionData.value?.isHdSelected().orFalse() &&
            (deliveryStores?.size ?: 0) == 1
        ) {
            reserveOrValidateOrderForHD()
        } else if (locationSelectionData.value?.isPupSelected().orFalse()) {
            reserveOrValidateOrderForPup()
        }
    }

    /**
     * Sends the slot's bookings, the stores serving it and the slot's UI model to the chooser; a
     * negative day or slot index emits Error(false) instead.
     */
    private fun navigateToHomeDeliverySelection() {
        val bookings = listTimeSlotDay[selectedDay].timeSlots[selectedSlot].bookings
        deliveryStores?.let {
            if (selectedDay >= 0 && selectedSlot >= 0) {
                val slot = listTimeSlotDay[selectedDay].timeSlots[selectedSlot]
                events.value = SlotSelectionEvent.ShowHomeStoreSelection(
                    DeliveryStoresModel(
                        deliveryStores = it,
                        bookings = bookings,
                        timeSlot = slot.toUiModel(selectedSlot),
                        previousSlotDateTime = previousSlot?.getSlotDateAndTime()
                    )
                )
            } else {
                events.value = SlotSelectionEvent.Error(false)
            }
        }
    }

    /**
     * Pickup reserves with the first of the selected slot's bookings.
     */
    private fun reserveOrValidateOrderForPup() {
        reserveOrValidateOrder(
            BookingData(
                listTimeSlotDay[selectedDay].timeSlots[selectedSlot].bookings.first()
            ),
            FulfillmentType.COLLECTION
        )
    }

    /**
     * Uses the booking of the single serving store and saves the address to preferences before
     * reserving. Without an address, a store or a matching booking, it returns without any event.
     */
    private fun reserveOrValidateOrderForHD() {
        val address = locationSelectionData.value?.homeDeliveryData?.address
        if (address != null && homeDeliveryStore != null) {
            val booking = listTimeSlotDay[selectedDay].timeSlots[selectedSlot].bookings
                .firstOrNull { booking -> booking.storeId == homeDeliveryStore?.id }
                ?: return
            checkoutSharedPreferences.homeDeliveryAddress = address
            reserveOrValidateOrder(BookingData(booking, address), FulfillmentType.HOME_DELIVERY)
        }
    }

    /**
     * With an existing orderId, no booking is made here; the screen receives ValidateOrder
     * instead.
     */
    private fun reserveOrValidateOrder(
        bookingData: BookingData,
        fulfillmentType: FulfillmentType
    ) {
        if (orderId != null) {
            events.value = SlotSelectionEvent.ValidateOrder(bookingData, orderId)
        } else {
            reserveTimeSlot(bookingData, fulfillmentType)
        }
    }

    /**
     * Reports the selected slot with the given store; the fulfillment type falls back to PUP when
     * the slot has none. Nothing is sent unless both indices are set.
     */
    fun trackReservation(selectedStoreId: String) {
        if (selectedDay >= 0 && selectedSlot >= 0) {
            val slot = listTimeSlotDay[selectedDay].timeSlots[selectedSlot]
            analyticsTracker.trackReservation(
                storeId = selectedStoreId,
                dayIndex = DateFormatUtil.run { slot.startDateTime.time.getDayOfWeek() }.value,
                dateTime = slot.getSlotDateAndTime(),
                fulfillmentType = slot.type ?: TimeSlot.Type.PUP,
                previousSlotDateTime = previousSlot?.getSlotDateAndTime()
            )
        }
    }

    /**
     * One-shot messages for the screen, sent through the events SingleLiveEvent.
     */
    sealed class SlotSelectionEvent {
        /**
         * isFirstLoad is true after the day list is built and false after a user tap.
         */
        data class ScrollAfterDayItemSelected(
            val selectedItem: Int,
            val isFirstLoad: Boolean = true
        ) : SlotSelectionEvent()

        object NoAvailabilityWarning : SlotSelectionEvent()
        data class ValidateOrder(val bookingData: BookingData, val orderId: String?) :
            SlotSelectionEvent()

        /**
         * fullyBookedSlot is true only for the slot capacity error returned by booking.
         */
        data class Error(val fullyBookedSlot: Boolean) : SlotSelectionEvent()
        data class Success(val bookingData: BookingData) : SlotSelectionEvent()
        data class ShowHomeStoreSelection(val deliveryStoresModel: DeliveryStoresModel) :
            SlotSelectionEvent()

        /**
         * Sent on the time slot reservation bus when the slot flow ends without a booking.
         */
        object FinishFlow : SlotSelectionEvent()
    }
}

/**
 * Keeps the stores, in list order, whose id matches a storeId among this slot's bookings. For
 * example, booking store ids [A, C] with stores [A, B, C] give [A, C].
 */
fun TimeSlot.getSlotDeliveryStores(storeList: List<Store>): List<Store> {
    return storeList.filter { store ->
        bookings.map { slotBooking -> slotBooking.storeId }.contains(store.id)
    }
}
