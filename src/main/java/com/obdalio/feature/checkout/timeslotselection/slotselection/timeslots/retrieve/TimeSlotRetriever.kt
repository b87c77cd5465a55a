/*
 * Contract for time slot sources: each call returns a flow of NetworkResult wrapping
 * DeliveryStoresTimeSlots for one order and fulfillment type.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import kotlinx.coroutines.flow.Flow

interface TimeSlotRetriever {
    fun fetchSlots(
        orderId: String?,
        fulfillmentType: String,
        complexNumber: String?,
        storeIds: String?,
        address: Address?,
    ): Flow<NetworkResult<DeliveryStoresTimeSlots>>
}
