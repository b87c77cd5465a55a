/*
 * Immutable value that pairs a store list with a list of time-slot days.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.services.store.Store
import com.obdalio.services.checkout.storefinder.TimeSlotDay

data class DeliveryStoresTimeSlots(
    val deliveryStores: List<Store>,
    val timeSlots: List<TimeSlotDay>,
)
