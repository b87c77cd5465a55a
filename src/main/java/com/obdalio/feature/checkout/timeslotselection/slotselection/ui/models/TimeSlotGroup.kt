/*
 * Pairs one TimeSlotCategory with the list of TimeSlot entries grouped under it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models

data class TimeSlotGroup(
    val category: TimeSlotCategory,
    val timeSlots: List<TimeSlot>,
)
