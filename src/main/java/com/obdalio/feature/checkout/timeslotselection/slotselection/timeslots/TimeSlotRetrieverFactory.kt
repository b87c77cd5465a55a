/*
 * Picks one of four time-slot retrievers from whichever identifiers the caller supplies and
 * returns that retriever's flow of network results unchanged. The checks run in a fixed priority:
 * order id, then store ids, then address, then a default. Every branch forwards fulfillmentType
 * and complexNumber, so only the identifying data differs between requests.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import kotlinx.coroutines.flow.Flow

class TimeSlotRetrieverFactory(
    private val orderTimeSlotRetriever: OrderTimeSlotRetriever,
    private val storeTimeSlotRetriever: StoreTimeSlotRetriever,
    private val addressTimeSlotRetriever: AddressTimeSlotRetriever,
    private val defaultTimeSlotRetriever: DefaultTimeSlotRetriever
) {
    fun getTimeSlots(
        storeIds: String?,
        orderId: String?,
        fulfillmentType: String,
        complexNumber: String?,
        address: Address?
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>> {
        return when {
            // An order id wins even when store ids or an address are also given, and only this
            // branch passes the address along. An empty string counts as missing here.
            !orderId.isNullOrEmpty() -> {
                orderTimeSlotRetriever.fetchSlots(
                    FetchSlotsData.OrderFetchSlotsData(
                        orderId = orderId,
                        fulfillmentType = fulfillmentType,
                        complexNumber = complexNumber,
                        address = address,
                    )
                )
            }
            !storeIds.isNullOrEmpty() -> {
                storeTimeSlotRetriever.fetchSlots(
                    FetchSlotsData.StoresFetchSlotsData(
                        storeIds = storeIds,
                        fulfillmentType = fulfillmentType,
                        complexNumber = complexNumber,
                    )
                )
            }
            // Reached only when orderId and storeIds are both null or empty.
            address != null -> {
                addressTimeSlotRetriever.fetchSlots(
                    FetchSlotsData.AddressFetchSlotsData(
                        address = address,
                        fulfillmentType = fulfillmentType,
                        complexNumber = complexNumber,
                    )
                )
            }
            else -> {
                // Fallback, e.g. orderId "", storeIds null and address null all land here.
                defaultTimeSlotRetriever.fetchSlots(
                    FetchSlotsData.DefaultFetchSlotsData(
                        fulfillmentType = fulfillmentType,
                        complexNumber = complexNumber
                    )
                )
            }
        }
    }
}
