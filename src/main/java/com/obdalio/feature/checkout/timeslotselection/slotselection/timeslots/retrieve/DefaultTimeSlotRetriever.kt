/*
 * Loads delivery time slots for checkout as a cold flow: it emits Loading, requires the delivery
 * options call to succeed, then fetches slots from the repository and logs that call's outcome
 * remotely. It finishes with either a Success holding the slot days and preferred store, or an
 * Error. The work runs on the injected context, which is IO by default, and any exception thrown
 * upstream is turned into an Error that carries it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.monitoring.FetchTimeslotsLog
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlin.coroutines.CoroutineContext

/**
 * A class whose [fetchSlots] method is responsible for abstracting away the logic of
 * retrieving the time slots and pick-up stores for home delivery, that is, calling the appropriate
 * repository method.
 *
 * @property checkoutRepository an instance of the CheckoutRepository
 * @property remoteLogger a RemoteLogger
 * @property coroutineContext the CoroutineContext on which this retriever will run
 */
class DefaultTimeSlotRetriever(
    private val checkoutRepository: CheckoutRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : TimeSlotRetriever {

    /**
     * Nothing runs until the flow is collected, and each collection repeats both repository calls
     * from the start.
     */
    override fun fetchSlots(
        orderId: String?,
        fulfillmentType: String,
        complexNumber: String?,
        storeIds: String?,
        address: Address?,
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> = flow {
        emit(NetworkResult.Loading)
        val retrieveDeliveryOptionsResult =
            checkoutRepository.retrieveDeliveryOptions("")

        // A non-Success result, or a Success with a null value, gives null here, so the flow stops
        // before slots are fetched.
        val storeChoices =
            (retrieveDeliveryOptionsResult as? CallResult.Success)?.value

        if (storeChoices == null) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        // A null store id or complex number is sent as an empty string.
        val timeSlotsResult = checkoutRepository.fetchSlots(
            storeId = storeIds.orEmpty(),
            type = fulfillmentType,
            complexNumber = complexNumber.orEmpty(),
            orderId = "",
        )

        // Both outcomes are logged with the same attributes before the response is inspected.
        val monitoring: CallResultMonitoring = FetchTimeslotsLog(orderId, "SlotSelection")
        when (timeSlotsResult) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes,
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                timeSlotsResult.exception,
                monitoring.attributes,
            )
        }

        val timeSlotsResponse = (timeSlotsResult as? CallResult.Success)?.value
        val timeSlots = timeSlotsResponse?.timeSlots
        val data = timeSlots?.data

        // A failed call, a missing timeSlots object and null data all produce the same Error with
        // no cause.
        if (timeSlotsResponse == null || timeSlots == null || data == null) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        // Only the slot days and preferred store come from the response, and the list of delivery
        // stores stays empty.
        emit(
            NetworkResult.Success(
                DeliveryStoresTimeSlots(
                    deliveryStores = listOf(),
                    timeSlots = data,
                    preferredStore = timeSlotsResponse.preferredStore,
                ),
            ),
        )
    }.flowOn(coroutineContext).catch { emit(NetworkResult.Error(it)) }
}
