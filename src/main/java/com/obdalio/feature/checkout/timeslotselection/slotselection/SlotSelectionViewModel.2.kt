package com.obdalio.feature.checkout.timeslotselection.slotselection

import com.obdalio.services.account.store.Store
import com.obdalio.services.checkout.storefinder.TimeSlot

/**
 * Keeps storeList order; a store matches when any booking names its id.
 */
fun TimeSlot.getSlotDeliveryStores(storeList: List<Store>): List<Store> {
    return storeList.filter { store ->
        bookings.map { slotBooking -> slotBooking.storeId }.contains(store.id)
    }
}
