/*
 * Fetches delivery time slots for an order as a cold Flow that emits Loading and then one Success
 * or Error. When an address is given, the home-delivery stores for it are looked up first. The
 * order's slots are then fetched from OrderRepository and the outcome is logged remotely.
 * Successful slot data is combined with those stores and the preferred store into a
 * DeliveryStoresTimeSlots.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.monitoring.FetchTimeslotsLog
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class OrderTimeSlotRetriever(
    private val orderRepository: OrderRepository,
    private val checkoutRepository: CheckoutRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : TimeSlotRetriever {
    /**
     * Upstream work runs on coroutineContext through flowOn. The catch placed after it turns any
     * exception thrown there into a final Error carrying that exception.
     */
    override fun fetchSlots(
        orderId: String?,
        fulfillmentType: String,
        complexNumber: String?,
        storeIds: String?,
        address: Address?,
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> = flow {
        emit(NetworkResult.Loading)
        // The store lookup finishes before the slot request starts. With no address, or a failed
        // lookup, the result holds an empty store list rather than an error.
        val stores = address?.let {
            retrieveStores(address = it)
        } ?: emptyList()
        val result = orderRepository.fetchSlots(
            storeId = "",
            type = fulfillmentType,
            complexNumber = complexNumber.orEmpty(),
            orderId = orderId
        )
        val monitoring = FetchTimeslotsLog(orderId = orderId, screen = "SlotSelection")
        // Logging only, and the emitted result is decided below.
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
        val data = (result as? CallResult.Success)?.value
        val timeSlots = data?.timeSlots
        val slots = timeSlots?.data
        val preferredStoreId = data?.preferredStore
        // A Failure, or a null at any level of the response, emits Error with no throwable, and
        // the stores fetched above are dropped.
        if (data == null || timeSlots == null || slots == null) {
            emit(value = NetworkResult.Error(null))
        } else {
            emit(
                value = NetworkResult.Success(
                    data = DeliveryStoresTimeSlots(
                        deliveryStores = stores,
                        timeSlots = slots,
                        preferredStore = preferredStoreId
                    )
                )
            )
        }
    }.flowOn(coroutineContext)
        .catch { exception -> emit(NetworkResult.Error(throwable = exception)) }

    /**
     * Returns an empty list on Failure or when deliveryStores or its data is null, so the caller
     * never sees the lookup error.
     */
    private suspend fun retrieveStores(address: Address): List<Store> {
        val result = checkoutRepository.retrieveHomeDeliveryStoresForAddress(
            postalCode = address.postalCode,
            houseNumber = address.houseNumber,
            addition = address.houseNumberAddition
        )
        val value = (result as? CallResult.Success)?.value
        val servicePointResponse = value?.deliveryStores
        return servicePointResponse?.data ?: emptyList()
    }
}
