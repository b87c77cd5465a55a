/*
 * Coordinates the checkout time slot screen: it relays edit navigation and edit results, and it
 * checks an amended order for unavailable products before confirmation. Two event buses come from
 * Koin scopes looked up by fixed ids, so other view models using the same ids share them.
 * validateOrderDetails stores the booking data and calls the validator. It then either emits
 * confirmation straight away, or listens on the warning bus and emits warning navigation,
 * confirming later on a Continue result. continueAction must be assigned before
 * notifyHomeDeliverySelectionResult runs, because its default never calls back.
 */
package com.obdalio.feature.checkout.timeslotselection

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.checkout.UnavailableProductsValidator
import com.obdalio.feature.checkout.UnavailableProductsValidator.UnavailableProductsResult
import com.obdalio.feature.checkout.amendorder.warning.WarningViewModel
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order as OrderDetails
import com.obdalio.services.order.dto.OrderProduct
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import kotlin.coroutines.EmptyCoroutineContext

class TimeSlotSelectionViewModel(
    val entrySource: String?,
    val orderId: String? = null,
    val previousSlot: TimeSlot? = null,
    val previousAddress: Address? = null,
    val previousStore: Store? = null,
    private val unavailableProductsValidator: UnavailableProductsValidator
) : CoroutineBaseViewModel() {

    /**
     * getOrCreateScope returns the existing scope with this id if there is one, so the EventBus
     * fetched from it is the same instance other holders of this scope send to or listen on.
     */
    private val timeSlotReservationScope = getKoin().getOrCreateScope(
        "time_slot_reservation_bus_scope_id",
        named("time_slot_reservation_bus_scope")
    )

    private val timeSlotReservationEventBus = timeSlotReservationScope.get<EventBus>()

    private val amendOrderWarningScope = getKoin().getOrCreateScope(
        "amend_order_unavailable_event_bus_scope_id",
        named("amend_order_unavailable_event_bus_scope")
    )
    /**
     * WarningViewModel.WarningResult values sent on this shared bus reach
     * subscribeAmendOrderWarningEvents.
     */
    private val amendOrderWarningEventBus: EventBus = amendOrderWarningScope.get()

    /**
     * Set by validateOrderDetails and read again by continueToConfirmation, including when that
     * runs later from a warning Continue result.
     */
    private var orderBookingData: BookingData? = null

    /**
     * Receives the chosen store and a completion that delivers the resulting TimeSlotEvent; the
     * default ignores both arguments.
     */
    var continueAction: (Store?, (TimeSlotEvent) -> Unit) -> Unit = { _, _ -> }
    val isToolbarVisible: NonNullLiveData<Boolean>
        get() = _isToolbarVisible

    private val _isToolbarVisible =
        NonNullMutableLiveData(true)
    val timeSlotEvent = SingleLiveEvent<TimeSlotEvent>()
    val editResult = SingleLiveEvent<EditResult>()
    val orderDetailsValidation = SingleLiveEvent<OrderDetailsValidation>()

    fun goToEditHd() {
        timeSlotEvent.value = TimeSlotEvent.TimeSlotToEditHd
    }

    fun notifyHdEditResult(homeDeliveryLookupResult: HomeDeliveryLookupResult) {
        editResult.value = EditResult.HdEdit(homeDeliveryLookupResult)
    }

    fun notifyPupEditResult(store: Store) {
        editResult.value = EditResult.PupEdit(store)
    }

    fun notifyHomeDeliverySelectionResult(store: Store?) {
        setLoading(true)
        // Loading is cleared only inside this completion, so it stays on until the assigned action
        // calls back.
        continueAction.invoke(store) { timeSlotEvent ->
            setLoading(false)
            this.timeSlotEvent.value = timeSlotEvent
        }
    }

    fun toggleToolBarVisibility() {
        // The value is non-null, so it flips between true and false, starting from visible.
        _isToolbarVisible.value = !_isToolbarVisible.value
    }

    fun notifyFlowFinished() {
        timeSlotReservationEventBus.send(SlotSelectionViewModel.SlotSelectionEvent.FinishFlow)
    }

    /**
     * Each call launches a separate collector that runs for the life of the view model scope; only
     * Continue acts, and any other result is ignored.
     */
    internal fun subscribeAmendOrderWarningEvents(orderDetailsBeforeEdit: OrderDetails, orderDetailsAfterEdit: OrderDetails) {
        launch {
            amendOrderWarningEventBus.createSubscription<WarningViewModel.WarningResult>()
                .collect {
                    if (it == WarningViewModel.WarningResult.Continue) {
                        continueToConfirmation(orderDetailsBeforeEdit, orderDetailsAfterEdit)
                    }
                }
        }
    }

    fun validateOrderDetails(orderId: String, bookingData: BookingData) {
        orderBookingData = bookingData
        // Casts the base class's loading LiveData to its mutable type so this method can set it
        // directly.
        val loader = loading as MutableLiveData<Boolean>
        loader.value = true
        // An empty context and DEFAULT start are the launch defaults, so this runs in the view
        // model's own scope.
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                // Store id, booking id and address come from the just-stored booking data, so each
                // is null if that part of the booking is absent.
                val result = unavailableProductsValidator.validateOrderDetails(
                        orderId, orderBookingData?.booking?.storeId, orderBookingData?.booking?.id, orderBookingData?.address
                )
                when (result) {
                    is UnavailableProductsResult.AllProductsAvailable -> {
                        continueToConfirmation(result.orderDetailsBeforeEdit, result.orderDetailsAfterEdit)
                    }
                    is UnavailableProductsResult.HasUnavailableProducts -> {
                        // A later Continue from the warning screen confirms with this same
                        // before/after pair of order details.
                        subscribeAmendOrderWarningEvents(result.orderDetailsBeforeEdit, result.orderDetailsAfterEdit)
                        orderDetailsValidation.value = OrderDetailsValidation.NavigateToUnavailableProductsRemovedWarning(result.unavailableProducts)
                    }
                    is UnavailableProductsResult.Error -> timeSlotEvent.value = TimeSlotEvent.Error
                }
            } finally {
                // The finally block clears loading whether the validation returns normally, throws
                // or is cancelled.
                loader.value = false
            }
        }
    }

    private fun continueToConfirmation(orderDetailsBeforeEdit: OrderDetails, orderDetailsAfterEdit: OrderDetails) {
        val address = orderBookingData?.address
        val bookingId = orderBookingData?.booking?.id
        val storeId = orderBookingData?.booking?.storeId
        // Address, booking id and store id are taken from the stored booking data, not from the
        // order details.
        orderDetailsValidation.value = OrderDetailsValidation.NavigateToOrderConfirmation(
                orderDetailsBeforeEdit, orderDetailsAfterEdit, address, bookingId, storeId
        )
    }

    sealed class EditResult {
        data class HdEdit(val homeDeliveryLookupResult: HomeDeliveryLookupResult) : EditResult()
        data class PupEdit(val store: Store) : EditResult()
    }

    sealed class TimeSlotEvent {
        object TimeSlotToEditHd : TimeSlotEvent()
        object Finish : TimeSlotEvent()
        object Error : TimeSlotEvent()
        /**
         * Carries the same two arguments that validateOrderDetails takes.
         */
        data class ValidateOrder(val orderId: String, val bookingData: BookingData) : TimeSlotEvent()
    }

    sealed class OrderDetailsValidation {
        data class NavigateToUnavailableProductsRemovedWarning(val unavailableProducts: List<OrderProduct>) : OrderDetailsValidation()
        /**
         * Holds the order as it was before the edit and as it is after, along with the booking's
         * address and ids, which may be null.
         */
        data class NavigateToOrderConfirmation(
            val orderDetailsBeforeEdit: OrderDetails,
            val orderDetailsAfterEdit: OrderDetails,
            val address: Address?,
            val bookingId: String?,
            val storeId: String?
        ) : OrderDetailsValidation()
    }
}
