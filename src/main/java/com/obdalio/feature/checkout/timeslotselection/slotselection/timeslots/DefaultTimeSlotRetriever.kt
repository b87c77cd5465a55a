/*
 * Produces a cold flow that emits Loading first and then either a Success with the slot days or an
 * Error. It first needs a successful delivery-options call from the checkout repository. Only then
 * does it ask the same repository, used as a TimeSlotsRepository, for slots keyed by the complex
 * number. A missing value at either step ends in Error(null), and any exception thrown upstream
 * becomes an Error that carries it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.store.Store
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.TimeSlotsRepository
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class DefaultTimeSlotRetriever(
    private val checkoutRepository: CheckoutRepository,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : TimeSlotRetriever<FetchSlotsData.DefaultFetchSlotsData> {

    /**
     * Work runs on the injected context, which is IO by default, and each new collection repeats
     * both repository calls.
     */
    override fun fetchSlots(fetchSlotsData: FetchSlotsData.DefaultFetchSlotsData): Flow<NetworkResult<DeliveryStoresTimeSlots>> =
        flow {
            emit(NetworkResult.Loading)
            val deliveryOptions = checkoutRepository.retrieveDeliveryOptions(storeId = "")
            // A call result other than Success, or a Success holding null, counts as a failure
            // here.
            val result: HomeDeliveryChoiceResult? = (deliveryOptions as? CallResult.Success)?.value

            if (result == null) {
                emit(NetworkResult.Error(null))
            } else {

                // The repository must also implement TimeSlotsRepository; otherwise this cast
                // throws, and the catch below emits that exception as an Error.
                val slotsResult = (checkoutRepository as TimeSlotsRepository).fetchSlots(
                    storeId = fetchSlotsData.complexNumber.orEmpty(),
                    type = fetchSlotsData.fulfillmentType,
                    complexNumber = fetchSlotsData.complexNumber.orEmpty(),
                    orderId = "",
                )
                val timeSlots: StoreTimeSlotsResult? = (slotsResult as? CallResult.Success)?.value
                val data = timeSlots?.timeSlots?.data

                if (data == null) {
                    emit(NetworkResult.Error(null))
                } else {
                    // The store list is always empty on this path.
                    val deliveryStores: List<Store> = emptyList()
                    emit(
                        value = NetworkResult.Success(
                            data = DeliveryStoresTimeSlots(
                                deliveryStores = deliveryStores,
                                timeSlots = data
                            )
                        )
                    )
                }
            }
        }.flowOn(coroutineContext)
            .catch { error ->
                emit(NetworkResult.Error(error))
            }
}
