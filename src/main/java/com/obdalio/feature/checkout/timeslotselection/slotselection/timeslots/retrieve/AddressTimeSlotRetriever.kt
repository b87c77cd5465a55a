/*
 * Builds a flow of delivery time slots for an address. It looks up the home-delivery stores for
 * the address, asks the checkout repository for slots across all of those stores, logs the call
 * remotely and emits the combined result. Collectors first get Loading, then one Success or Error.
 * Any exception thrown inside the block becomes an Error that carries it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.monitoring.FetchTimeslotsLog
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class AddressTimeSlotRetriever(private val checkoutRepository: CheckoutRepository,
                               private val remoteLogger: RemoteLogger,
                               private val coroutineContext: CoroutineContext = Dispatchers.IO) : TimeSlotRetriever {

    /**
     * orderId is used only for monitoring, and storeIds is never read because the store list comes
     * from the address. A null complexNumber is sent as an empty string.
     */
    override fun fetchSlots(orderId: String?, fulfillmentType: String, complexNumber: String?, storeIds: String?, address: Address?): Flow<NetworkResult<DeliveryStoresTimeSlots>> =
        flow {
            emit(NetworkResult.Loading)

            if (address == null) {
                emit(NetworkResult.Error(null))
                return@flow
            }

            // A failed store lookup returns an empty list, so it ends the flow the same way as an
            // address with no stores.
            val stores = retrieveStores(address)

            if (stores.isEmpty()) {
                emit(NetworkResult.Error(null))
                return@flow
            }

            // For example, stores with ids "12" and "34" give "12,34".
            val storeIdsResult = stores.joinToString(separator = ",") { it.id }

            val retrieveTimeSlotsResult = checkoutRepository.fetchSlots(storeIdsResult, fulfillmentType, complexNumber.orEmpty())

            val monitoring = FetchTimeslotsLog(orderId, "SlotSelection")
            // Logging happens before the payload is checked, so a Success with null data is logged
            // as a success but emitted as an Error.
            when (retrieveTimeSlotsResult) {
                is CallResult.Success -> remoteLogger.logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure -> remoteLogger.logError(monitoring.errorMessage, retrieveTimeSlotsResult.exception, monitoring.attributes)
            }

            val timeSlotsResult = (retrieveTimeSlotsResult as? CallResult.Success)?.value
            val data = timeSlotsResult?.timeSlots?.data

            if (timeSlotsResult == null || data == null) {
                emit(NetworkResult.Error(null))
                return@flow
            }

            emit(
                NetworkResult.Success(
                    DeliveryStoresTimeSlots(
                        stores,
                        data,
                        timeSlotsResult.preferredStore
                    )
                )
            )
        }.catch {
            // catch only covers the block above it. flowOn runs that block on coroutineContext,
            // while the collector stays on its own context.
            emit(NetworkResult.Error(it))
        }.flowOn(coroutineContext)

    private suspend fun retrieveStores(address: Address): List<Store> {
        val deliveryStoresForAddressResult = checkoutRepository.retrieveHomeDeliveryStoresForAddress(
            address.postalCode,
            address.houseNumber,
            address.houseNumberAddition
        )

        // A Failure or any missing level of the payload gives an empty list.
        return (deliveryStoresForAddressResult as? CallResult.Success)?.value?.deliveryStores?.data ?: emptyList()
    }
}
