/*
 * Contract for loading time slots as a flow of NetworkResult, typed by the FetchSlotsData variant
 * each implementation accepts.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.network.core.NetworkResult
import kotlinx.coroutines.flow.Flow

interface TimeSlotRetriever<T : FetchSlotsData> {

    fun fetchSlots(fetchSlotsData: T): Flow<NetworkResult<DeliveryStoresTimeSlots>>
}
