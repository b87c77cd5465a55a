/*
 * Describes the input for a time-slot fetch as a closed set of four variants, each pairing a
 * fulfillment type and optional complex number with what the slots are looked up by, if anything.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.services.account.user.Address

sealed class FetchSlotsData {

    data class StoresFetchSlotsData(
            val storeIds: String,
            val fulfillmentType: String,
            val complexNumber: String?
    ) : FetchSlotsData()

    data class AddressFetchSlotsData(
            val address: Address,
            val fulfillmentType: String,
            val complexNumber: String?
    ) : FetchSlotsData()

    /**
     * Unlike the address variant, this one holds the address as optional, alongside the order id.
     */
    data class OrderFetchSlotsData(
            val orderId: String,
            val fulfillmentType: String,
            val complexNumber: String?,
            val address: Address?
    ) : FetchSlotsData()

    data class DefaultFetchSlotsData(
            val fulfillmentType: String,
            val complexNumber: String?
    ) : FetchSlotsData()
}
