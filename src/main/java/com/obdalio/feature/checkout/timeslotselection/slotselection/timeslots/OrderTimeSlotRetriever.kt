/*
 * Fetches delivery time slots for an existing order as a cold flow that emits Loading and then one
 * Success or Error. When the request carries an address, the home-delivery stores for that address
 * are looked up first and bundled with the slots. Without an address, the store list is empty. The
 * upstream work runs on the injected context, which is IO by default. Any exception thrown there
 * becomes an Error that carries the exception.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.order.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class OrderTimeSlotRetriever(
    private val orderRepository: OrderRepository,
    private val checkoutRepository: CheckoutRepository,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : TimeSlotRetriever<FetchSlotsData.OrderFetchSlotsData> {

    override fun fetchSlots(
        fetchSlotsData: FetchSlotsData.OrderFetchSlotsData
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> = flow {
        emit(NetworkResult.Loading)

        // A failed store lookup does not stop the slot fetch; it just leaves the store list empty.
        val closestDeliveryStores = fetchSlotsData.address?.let { retrieveStores(it) } ?: emptyList()

        val slotsQueryParam = ""
        val orderTimeSlotsResponse = orderRepository.fetchSlots(
            slotsQueryParam,
            fetchSlotsData.fulfillmentType,
            fetchSlotsData.complexNumber.orEmpty(),
            fetchSlotsData.orderId
        )

        // Any non-Success call result is treated the same as missing data, so the flow ends in
        // Error(null) without the failure detail.
        val orderTimeSlots = when (orderTimeSlotsResponse) {
            is CallResult.Success -> orderTimeSlotsResponse.value
            else -> null
        }

        // Success is emitted only when every level down to data is non-null; a non-null but empty
        // data value still counts as Success.
        orderTimeSlots?.timeSlots?.data?.let { timeSlots ->
            emit(
                NetworkResult.Success(
                    DeliveryStoresTimeSlots(
                        deliveryStores = closestDeliveryStores,
                        timeSlots = timeSlots
                    )
                )
            )
        } ?: emit(NetworkResult.Error(null))
    }.flowOn(coroutineContext)
        .catch {
            emit(NetworkResult.Error(it))
        }

    /**
     * Returns an empty list when the lookup fails or any nested level of the response is null.
     */
    private suspend fun retrieveStores(address: Address): List<Store> {
        val lookupResult = when (
            val response = checkoutRepository.retrieveHomeDeliveryStoresForAddress(
                address.postalCode,
                address.houseNumber,
                address.houseNumberAddition
            )
        ) {
            is CallResult.Success -> response.value
            else -> null
        }
        return lookupResult
            ?.deliveryStores
            ?.data ?: emptyList()
    }
}
