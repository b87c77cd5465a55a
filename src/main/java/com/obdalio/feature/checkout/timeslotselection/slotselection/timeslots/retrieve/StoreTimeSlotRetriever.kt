/*
 * Fetches a store's time slots from the checkout repository as a cold flow that first emits
 * Loading, then logs the call's outcome remotely, then emits either Success with the slot data and
 * preferred store or Error(null). The work runs on the injected context, IO by default, and an
 * exception thrown while it runs becomes the same Error.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.monitoring.FetchTimeslotsLog
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class StoreTimeSlotRetriever(
    private val checkoutRepository: CheckoutRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : TimeSlotRetriever {

    override fun fetchSlots(
        orderId: String?,
        fulfillmentType: String,
        complexNumber: String?,
        storeIds: String?,
        address: Address?,
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> {
        // Because catch is applied after flowOn, an exception thrown by the repository call or the
        // logging reaches the collector as Error(null) instead of ending the flow with that
        // exception.
        return flow {
            emit(NetworkResult.Loading)
            // Null storeIds and complexNumber are sent as empty strings, and address is never
            // passed on.
            val result = checkoutRepository.fetchSlots(
                storeId = storeIds.orEmpty(),
                type = fulfillmentType,
                complexNumber = complexNumber.orEmpty(),
            )
            val monitoring: CallResultMonitoring = FetchTimeslotsLog(orderId, "SlotSelection")
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(
                    monitoring.successMessage,
                    attributes = monitoring.attributes,
                )
                is CallResult.Failure -> remoteLogger.logError(
                    monitoring.errorMessage,
                    result.exception,
                    monitoring.attributes,
                )
            }

            // A Failure, a null timeSlots or null data all lead to Error(null), so the failure's
            // exception reaches only the remote log.
            val timeSlotsResult: StoreTimeSlotsResult? = if (result is CallResult.Success) result.value else null
            timeSlotsResult
                ?.timeSlots?.data
                ?.let {
                    emit(NetworkResult.Success(DeliveryStoresTimeSlots(emptyList(), it, timeSlotsResult.preferredStore)))
                }
                ?: emit(NetworkResult.Error(null))
        }
            .flowOn(coroutineContext)
            .catch { emit(NetworkResult.Error(null)) }
    }
}
