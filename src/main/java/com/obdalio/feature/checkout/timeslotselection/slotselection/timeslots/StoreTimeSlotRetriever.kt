/*
 * Fetches time slots for a given set of store ids as a cold flow that emits Loading and then one
 * Success or Error. Unlike the order-based retriever, it does no store lookup, so a Success always
 * carries an empty delivery-store list.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.CheckoutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class StoreTimeSlotRetriever(
    private val checkoutRepository: CheckoutRepository,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : TimeSlotRetriever<FetchSlotsData.StoresFetchSlotsData> {

    override fun fetchSlots(
        fetchSlotsData: FetchSlotsData.StoresFetchSlotsData
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> = flow {
        emit(NetworkResult.Loading)

        val storeTimeSlotsResponse = checkoutRepository.fetchSlots(
            fetchSlotsData.storeIds,
            fetchSlotsData.fulfillmentType,
            fetchSlotsData.complexNumber.orEmpty()
        )

        // A non-Success call result and a missing slot payload both lead to the same Error(null).
        val storeTimeSlot = when (storeTimeSlotsResponse) {
            is CallResult.Success -> storeTimeSlotsResponse.value
            else -> null
        }

        storeTimeSlot?.timeSlots?.data?.let { timeSlots ->
            emit(
                NetworkResult.Success(
                    DeliveryStoresTimeSlots(
                        deliveryStores = emptyList(),
                        timeSlots = timeSlots
                    )
                )
            )
        } ?: emit(NetworkResult.Error(null))
    }.flowOn(coroutineContext)
        .catch {
            // Exceptions from the repository call are caught here and reported as an Error with no
            // cause attached.
            emit(NetworkResult.Error(null))
        }
}
