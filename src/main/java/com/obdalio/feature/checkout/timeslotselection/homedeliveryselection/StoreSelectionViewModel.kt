/*
 * Runs the home-delivery store picker. start saves its inputs, tracks the screen and subscribes to
 * result. It then either puts the stores into the UI state or emits a reservation error.
 * onStoreSelected looks up the chosen store and the model's slot, asks a processor to reserve it,
 * and writes the outcome into result. The subscriber tracks successful reservations, clears result
 * and hands the outcome to onContinue. onStoreSelected reads fields that start sets, so start must
 * run first.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orZero
import com.obdalio.feature.checkout.analytics.HomeDeliverySelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.StoreSelectionUiState
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.loading
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.updateWithStores
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotProcessorFactory
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import com.obdalio.services.checkout.storefinder.TimeSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreSelectionViewModel(
    private val timeSlotProcessorFactory: TimeSlotProcessorFactory,
    override val analyticsTracker: HomeDeliverySelectionAnalyticsScreenTracking
) : CoroutineBaseViewModel(), CheckoutScreenTracker<HomeDeliverySelectionAnalyticsScreenTracking> {

    private var deliveryStoresModel: DeliveryStoresModel? = null
    private var orderId: String? = null
    private var locationSelectionData: LocationSelectionData? = null
    private val _uiState = MutableStateFlow(StoreSelectionUiState(emptyList(), true))
    /**
     * Holds the outcome not yet handed to onContinue. A value of null means there is nothing
     * pending.
     */
    private val result: MutableStateFlow<TimeSlotSelectionResult?> = MutableStateFlow(null)
    val uiState: StateFlow<StoreSelectionUiState> = _uiState

    fun start(
        deliveryStoresModel: DeliveryStoresModel?,
        orderId: String?,
        locationSelectionData: LocationSelectionData?,
        onContinue: (result: TimeSlotSelectionResult) -> Unit
    ) {
        this.orderId = orderId
        this.deliveryStoresModel = deliveryStoresModel
        this.locationSelectionData = locationSelectionData
        analyticsTracker.trackScreen()

        // Because result is a StateFlow, the error set below still reaches this collector even if
        // the launched coroutine starts after the update.
        subscribeToResult {
            onContinue(it)
        }

        if (deliveryStoresModel != null) {
            _uiState.updateWithStores(deliveryStoresModel.deliveryStores)
        } else {
            // Without a model there are no stores to show, so the screen exits at once through
            // onContinue with ReservationError(false).
            result.update { TimeSlotSelectionResult.ReservationError(false) }
        }
    }

    fun onStoreSelected(storeId: String) {
        launch {
            _uiState.loading()
            val store = deliveryStoresModel?.deliveryStores?.firstOrNull { it.id == storeId }
            val timeSlot = deliveryStoresModel?.timeSlot

            // A store id not in the list, or a model without a slot, ends in
            // ReservationError(false) without calling the processor.
            if (store == null || timeSlot == null) {
                result.update { TimeSlotSelectionResult.ReservationError(false) }
                return@launch
            }

            result.update {
                // The factory receives the nullable orderId, while processSelectedTimeSlot
                // receives it with null replaced by an empty string.
                timeSlotProcessorFactory
                    .getTimeSlotSelectionProcessor(orderId, TimeSlot.Type.HOME_DELIVERY)
                    .processSelectedTimeSlot(orderId.orEmpty(), TimeSlot.Type.HOME_DELIVERY, timeSlot, listOf(store), locationSelectionData)
            }
        }
    }

    private fun subscribeToResult(onContinue: (result: TimeSlotSelectionResult) -> Unit) {
        launch {
            // filterNotNull skips the null that is written back after each delivery.
            result.filterNotNull().collectLatest {
                if (it is TimeSlotSelectionResult.TimeSlotReserved) {
                    analyticsTracker.trackReservation(
                        it.bookingData.booking.storeId,
                        deliveryStoresModel?.timeSlot?.dayIndex.orZero(),
                        deliveryStoresModel?.timeSlot?.toString().orEmpty(),
                        TimeSlot.Type.HOME_DELIVERY,
                        deliveryStoresModel?.previousSlotDateTime
                    )
                }
                // The value is cleared before onContinue is called. A StateFlow ignores an update
                // equal to its current value, so without this reset an identical later outcome
                // would not be delivered again.
                result.update { null }
                onContinue(it)
            }
        }
    }
}
