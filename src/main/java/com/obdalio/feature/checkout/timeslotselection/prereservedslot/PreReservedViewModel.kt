/*
 * Runs a screen that lists pre-reserved time slots and lets the user book one, skip to a custom
 * slot or close. start collects the repository's slot stream into screenModel and keeps the raw
 * results in slots, so a chosen item can later be matched back by reservation ID. Choosing an item
 * calls selectPreReservation. On success it reads the user profile, saves the store ID and, for
 * home delivery, the address, then publishes OnSlotReserved through preReservedSlotEvent. A failed
 * booking redraws the list from slots and raises showSelectionErrorDialog, so selection only works
 * after a successful load has filled slots.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.checkout.analytics.PreReservedSlotAnalyticsScreenTracking
import com.obdalio.libraries.checkout.models.PreReservedSlotEvent
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.PreReservedTimeSlotItemResult
import com.obdalio.services.checkout.storefinder.PreReservedTimeSlotResult
import com.obdalio.services.checkout.storefinder.PreReserviceTimeSlotFulfilmentType
import com.obdalio.services.checkout.storefinder.SelectedPreReservationResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.asBookingFulfillmentType
import com.obdalio.uicompose.model.ScreenModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class PreReservedViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val analytics: PreReservedSlotAnalyticsScreenTracking,
    private val remoteLogger: RemoteLogger,
    private val storeIdProvider: StoreIdProvider,
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val accountDao: AccountDao
) : CoroutineBaseViewModel() {

    /**
     * Starts as Loading, so the UI shows progress until the first network result arrives.
     */
    private val _screenModel =
        MutableStateFlow<ScreenModel<PreReservedScreenModel, PreReservedScreenError>>(ScreenModel.Loading)
    val screenModel: StateFlow<ScreenModel<PreReservedScreenModel, PreReservedScreenError>> = _screenModel

    /**
     * Has no replay, so a value emitted while nothing collects is lost. True is emitted on a
     * failed selection and false when the dialog is closed.
     */
    private val _showSelectionErrorDialog = MutableSharedFlow<Boolean>()
    val showSelectionErrorDialog: Flow<Boolean> = _showSelectionErrorDialog

    /**
     * Holds the latest one-off outcome for the screen. Because it is a StateFlow, assigning a
     * value equal to the current one does not notify collectors again.
     */
    private val _preReservedSlotEvent = MutableStateFlow<PreReservedSlotEvent?>(null)
    val preReservedSlotEvent: StateFlow<PreReservedSlotEvent?> = _preReservedSlotEvent

    /**
     * Raw results from the last successful load. processItemSelection looks up the chosen slot
     * here, and showErrorDialog rebuilds the list from it.
     */
    private var slots: List<PreReservedTimeSlotItemResult> = emptyList()

    fun start() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives, so
            // only the newest state reaches the screen.
            checkoutRepository.retrievePreSelectedTimeSlots().collectLatest { preReservedSlots ->
                processPreSelectedSlots(preReservedSlots)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun processPreSelectedSlots(preReservedSlots: NetworkResult<PreReservedTimeSlotResult>) {
        // Loading and Error replace the whole screen, while Success caches the slots before
        // mapping them. Any other result type is ignored.
        when (preReservedSlots) {
            is NetworkResult.Loading -> {
                _screenModel.emit(ScreenModel.Loading)
            }
            is NetworkResult.Success -> {
                slots = preReservedSlots.data.slots
                processPreReservedSlotsRetrieveSuccess(preReservedSlots.data.slots)
                remoteLogger.logInfo(message = "PRERESERVED_SLOTS_SUCCESS")
            }
            is NetworkResult.Error -> {
                _screenModel.emit(
                    ScreenModel.Error(
                        error = PreReservedScreenError(onRetry = ::start)
                    )
                )
                remoteLogger.logError(errorName = "PRERESERVED_SLOTS_ERROR", throwable = preReservedSlots.throwable,
                 attributes = mapOf("message" to preReservedSlots.throwable?.message.orEmpty()))
            }
            else -> {}
        }
    }

    private suspend fun processPreReservedSlotsRetrieveSuccess(slots: List<PreReservedTimeSlotItemResult>) {
        val preSelectedSlotList = slots.map { preReservedTimeSlotItemResult ->
            preReservedTimeSlotItemResult.mapToPreReservedSlotItem()
        }

        // An empty list never produces a Success screen. It sends PreReservedSlotEmpty instead,
        // and screenModel keeps whatever it held before, for example Loading.
        if (preSelectedSlotList.isEmpty()) {
            _preReservedSlotEvent.value = PreReservedSlotEvent.PreReservedSlotEmpty
        } else {
            _screenModel.emit(
                ScreenModel.Success(buildPreReservedScreenModel(preSelectedSlotList))
            )
        }
    }

    private fun buildPreReservedScreenModel(preSelectedSlotList: List<PreReservedSlotItem>): PreReservedScreenModel {
        return PreReservedScreenModel(
            preReservedSlotList = preSelectedSlotList,
            onNavigateToCustomSlot = {
                analytics.trackSkipPreSelectedSlot(it)
                _preReservedSlotEvent.value = PreReservedSlotEvent.PreReservedSlotSkippedByUser
            },
            onItemSelected = ::processItemSelection
        )
    }

    private fun processItemSelection(selectedSlot: PreReservedSlotItem) {
        // If no cached slot has the item's ID, nothing is tracked and no reservation is requested.
        slots.find { it.reservationID == selectedSlot.slotId }?.let { currentSlot ->
            analytics.trackOnTimeSlotSelected(
                currentSlot.storeName.orEmpty(),
                currentSlot.storeID,
                TimeSlot(
                    id = currentSlot.reservationID,
                    startDateTime = currentSlot.startDateTime,
                    endDateTime = currentSlot.endDateTime
                )
            )
            viewModelScope.launch {
                // Store, reservation and delivery IDs come from the cached slot, not from the UI
                // item; storeId and fulfilmentType are passed on for use after success.
                checkoutRepository.selectPreReservation(currentSlot.reservationID, currentSlot.storeID, currentSlot.deliveryID)
                    .collectLatest { preReservedSlots ->
                    onSelectedItemResult(
                        preReservedSlots = preReservedSlots,
                        storeId = currentSlot.storeID,
                        fulfillmentType = currentSlot.fulfilmentType
                    )
                }
            }
        }
    }

    @VisibleForTesting
    internal suspend fun onSelectedItemResult(
        preReservedSlots: NetworkResult<SelectedPreReservationResult>,
        storeId: String,
        fulfillmentType: PreReserviceTimeSlotFulfilmentType
    ) {
        // A failed booking and a successful booking with no profile address both end in the error
        // dialog.
        when (preReservedSlots) {
            is NetworkResult.Loading -> {
                _screenModel.emit(ScreenModel.Loading)
            }
            is NetworkResult.Error -> {
                showErrorDialog()
            }
            is NetworkResult.Success -> {
                // Any non-success profile result counts as no profile, so address becomes null and
                // the error dialog is shown.
                val profile = when (val profileResult = accountDao.getUserProfile()) {
                    is CallResult.Success -> profileResult.value
                    else -> null
                }
                val address = profile?.address

                if (address == null) {
                    showErrorDialog()
                } else {
                    // The store ID is saved for every fulfilment type, but the address only for
                    // home delivery.
                    storeIdProvider.setReservationStoreId(storeId)
                    if (fulfillmentType == PreReserviceTimeSlotFulfilmentType.HOME_DELIVERY) {
                        checkoutSharedPreferences.homeDeliveryAddress = address
                    }

                    _preReservedSlotEvent.value =
                        PreReservedSlotEvent.OnSlotReserved(
                            id = preReservedSlots.data.id,
                            storeId = storeId,
                            address = address,
                            fulfillmentType = fulfillmentType.asBookingFulfillmentType()
                        )
                }
            }
            else -> {}
        }
    }

    // Restores the slot list on screen before signalling the selection error.
    private suspend fun showErrorDialog() {
        // The selection's Loading state replaced the list, so this puts it back first. If slots is
        // empty, PreReservedSlotEmpty is sent instead.
        processPreReservedSlotsRetrieveSuccess(slots)
        _showSelectionErrorDialog.emit(true)
    }

    fun onClose() {
        analytics.trackClose()
        // Sets FinishFlow even if another event is still pending, replacing it.
        _preReservedSlotEvent.value = PreReservedSlotEvent.FinishFlow
    }

    fun onErrorDialogClose() {
        // Launched because emit suspends. False tells the collector to hide the dialog.
        viewModelScope.launch {
            _showSelectionErrorDialog.emit(false)
        }
    }
}
