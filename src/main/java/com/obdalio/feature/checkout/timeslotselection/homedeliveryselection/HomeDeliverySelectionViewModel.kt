/*
 * Lets the user pick a store for home delivery from a prepared list. It then either passes the
 * choice back for order validation or books the matching timeslot. start fills the observable item
 * list, and each item calls back into the store-choice handler. That handler looks up the store
 * and its booking, saves the address, and branches on whether an order id exists. Booking runs in
 * a coroutine; on success it updates the reservation store id and analytics, and it emits a view
 * event and logs the outcome remotely.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.checkout.analytics.HomeDeliverySelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.StoreItemViewModel
import com.obdalio.feature.checkout.timeslotselection.toStoreItem
import com.obdalio.feature.checkout.timeslotselection.monitoring.BookTimeslotLog
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.HomeDeliveryData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.base.extensions.orZero
import kotlinx.coroutines.launch

class HomeDeliverySelectionViewModel(
    private val deliveryStoresModel: DeliveryStoresModel,
    private val address: Address?,
    private val orderId: String?,
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val checkoutRepository: CheckoutRepository,
    private val storeIdProvider: StoreIdProvider,
    private val remoteLogger: RemoteLogger,
    override val analyticsTracker: HomeDeliverySelectionAnalyticsScreenTracking
) : CoroutineBaseViewModel(), CheckoutScreenTracker<HomeDeliverySelectionAnalyticsScreenTracking> {

    /**
     * Starts as an empty list so observers never receive null; it is filled only by start, which
     * must run before the view shows any stores.
     */
    private val _itemsList = NonNullMutableLiveData<List<StoreItemViewModel>>(emptyList())
    val itemsList: NonNullLiveData<List<StoreItemViewModel>> get() = _itemsList

    /**
     * Carries outcomes to the view; each HomeDeliveryEvent subclass below is one possible outcome.
     */
    val event = SingleLiveEvent<HomeDeliveryEvent>()

    fun onCloseClicked() {
        event.value = HomeDeliveryEvent.Close
    }

    fun start() {
        // Every item starts unselected and gets onStoreChosen as its callback, so a tap comes back
        // here as a store id.
        _itemsList.value = deliveryStoresModel.deliveryStores.map {
            it.toStoreItem(false, ::onStoreChosen) as StoreItemViewModel
        }
    }

    private fun reserveTimeslot(bookingData: BookingData) {
        launch {
            val bookingResult = checkoutRepository.bookTimeSlot(
                bookingData.booking.id,
                bookingData.booking.storeId,
                FulfillmentType.HOME_DELIVERY
            )

            (bookingResult as? CallResult.Success)?.value?.let {
                // Set only on success, so a failed booking leaves the earlier reservation store id
                // unchanged.
                storeIdProvider.setReservationStoreId(bookingData.booking.storeId)

                // A missing timeslot is tracked as day index 0 with empty slot text instead of
                // failing.
                analyticsTracker.trackReservation(
                    bookingData.booking.storeId,
                    deliveryStoresModel.timeSlot?.dayIndex.orZero(),
                    deliveryStoresModel.timeSlot?.toString().orEmpty(),
                    TimeSlot.Type.HOME_DELIVERY,
                    deliveryStoresModel.previousSlotDateTime
                )

                event.value = HomeDeliveryEvent.Success(bookingData)
            }

            (bookingResult as? CallResult.Failure)?.exception?.let {
                // Only network exceptions produce an Error event; other failures reach no view
                // event and are only logged below.
                if (it is NetworkException) {
                    // True only for the slot-capacity error code; any other network error emits
                    // Error(false).
                    val isFullyBooked = it.code == ErrorCode.SLOT_CAPACITY_NOT_AVAILABLE
                    event.value = HomeDeliveryEvent.Error(isFullyBooked)
                }
            }
            // Built for both results, wrapping the delivery stores and address as location data,
            // so success and error logs carry the same attributes.
            BookTimeslotLog(
                orderId,
                bookingData,
                HomeDeliveryData(
                    deliveryStoresModel.deliveryStores,
                    address
                ).run { LocationSelectionData(this) }
            ).run {
                when (bookingResult) {
                    is CallResult.Success -> {
                        remoteLogger.logInfo(successMessage, attributes = attributes)
                    }
                    is CallResult.Failure -> {
                        remoteLogger.logError(errorMessage, bookingResult.exception, attributes)
                    }
                }
            }
        }
    }

    private fun onStoreChosen(id: String) {
        // Both lookups must match; if the store or a booking with that store id is missing, the
        // tap does nothing, not even analytics.
        val chosenStore = deliveryStoresModel.deliveryStores.find { it.id == id } ?: return
        val booking = deliveryStoresModel.bookings.find { it.storeId == id } ?: return
        val bookingData = BookingData(booking, address)

        // A null store name is tracked as an empty string.
        analyticsTracker.trackStoreSelection(chosenStore.id, chosenStore.name ?: "")

        // Saved before branching, so both the validation path and the direct booking path see this
        // address.
        checkoutSharedPreferences.homeDeliveryAddress = address

        // With an existing order the view validates it first instead of booking here.
        if (orderId != null) {
            event.value = HomeDeliveryEvent.ValidateOrder(orderId, bookingData)
        } else {
            reserveTimeslot(bookingData)
        }
    }

    sealed class HomeDeliveryEvent {
        data class Success(val bookingData: BookingData) : HomeDeliveryEvent()
        data class ValidateOrder(val orderId: String, val bookingData: BookingData) : HomeDeliveryEvent()
        data class Error(val isFullyBooked: Boolean) : HomeDeliveryEvent()
        object Close : HomeDeliveryEvent()
    }
}
