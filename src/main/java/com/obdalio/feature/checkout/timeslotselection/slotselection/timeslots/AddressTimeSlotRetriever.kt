/*
 * Fetches delivery time slots for an address as a flow that emits loading, then one success or
 * error result. It first looks up home-delivery stores for the address's postal code and house
 * number, then asks for slots for all of those stores in a single call. Any exception thrown along
 * the way is emitted as an error, and the work runs on the injected context, which defaults to IO.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.TimeSlotsRepository
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class AddressTimeSlotRetriever(private val checkoutRepository: CheckoutRepository, private val coroutineContext: CoroutineContext = Dispatchers.IO) : TimeSlotRetriever<FetchSlotsData.AddressFetchSlotsData> {

    override fun fetchSlots(fetchSlotsData: FetchSlotsData.AddressFetchSlotsData): Flow<NetworkResult<DeliveryStoresTimeSlots>> = flow {
        emit(NetworkResult.Loading)
        val deliveryStores = retrieveStores(fetchSlotsData.address)

        // A failed store lookup and a successful one with no stores both reach this branch, so
        // neither makes a slot request.
        if (deliveryStores.isEmpty()) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        // Store ids are joined with commas, so stores with ids 12 and 40 are sent as "12,40". If
        // the repository is not a TimeSlotsRepository, the cast throws and the catch below emits
        // that exception as an error.
        val slotsResult = (checkoutRepository as TimeSlotsRepository).fetchSlots(
            deliveryStores.joinToString(",") { it.id },
            fetchSlotsData.fulfillmentType,
            fetchSlotsData.complexNumber.orEmpty()
        )

        // A non-success result, a value of another type or missing data all become null here and
        // lead to an error without a cause.
        val slots = (slotsResult as? CallResult.Success)?.value
        val storeTimeSlotWithData = (slots as? StoreTimeSlotsResult)?.timeSlots?.data

        if (storeTimeSlotWithData == null) {
            emit(NetworkResult.Error(null))
        } else {
            val retrieved = DeliveryStoresTimeSlots(deliveryStores, storeTimeSlotWithData)
            emit(NetworkResult.Success(retrieved))
        }
    }
            .catch { emit(NetworkResult.Error(it)) }
            .flowOn(coroutineContext)

    private suspend fun retrieveStores(address: Address): List<Store> {
        val dsResult = checkoutRepository.retrieveHomeDeliveryStoresForAddress(address.postalCode, address.houseNumber, address.houseNumberAddition)
        // A failed call or missing store data yields an empty list instead of throwing.
        return (dsResult as? CallResult.Success)?.value?.deliveryStores?.data ?: emptyList<Store>()
    }
}
