package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve

import com.obdalio.services.checkout.storefinder.TimeSlotDay
import com.obdalio.services.store.Store

/**
 * Data class representing list of pick-up stores and list of available timeslots for home delivery,
 * to be used as the state of a TimeSlotRetriever.
 *
 * @property deliveryStores list of pick-up stores
 * @property timeSlots list of available timeslots for home delivery
 * @property preferredStore possible preferred store retrieved from the Slots endpoint
 */
data class DeliveryStoresTimeSlots(
    val deliveryStores: List<Store>,
    val timeSlots: List<TimeSlotDay>,
    val preferredStore: Store?,
)
