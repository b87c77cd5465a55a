/*
 * Immutable view data for one day: preformatted strings, state flags and that day's TimeSlot list.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models

import com.obdalio.base.core.Text

/**
 * Both discount fields default to null when omitted.
 */
data class TimeSlotDay(
    val position: Int,
    val date: String,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val isFree: Boolean,
    val price: String,
    val timeSlots: List<TimeSlot>,
    val priceWithDiscount: String? = null,
    val discount: Text? = null
)
