package com.obdalio.services.checkout

import com.obdalio.network.core.CallResult
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult

/**
 * orderId defaults to null, so callers without an order can omit it.
 */
interface TimeSlotsRepository {
    /**
     * @param storeId Id of the store
     * @param type Implementation specific type to look for
     * @param orderId The order number of the order
     */
    suspend fun fetchSlots(
        storeId: String,
        type: String,
        complexNumber: String,
        orderId: String? = null
    ): CallResult<StoreTimeSlotsResult>
}
