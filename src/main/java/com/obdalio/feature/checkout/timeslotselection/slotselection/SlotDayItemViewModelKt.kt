/*
 * Maps a TimeSlotDay onto its list item, deriving the day label and the free and availability
 * flags from the day's slots.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import com.obdalio.base.core.Text
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.checkout.storefinder.TimeSlotDay
import com.obdalio.services.product.data.isNotZero

fun TimeSlotDay.toSlotDayItem(): SlotDayItemViewModel {
  val dayOfMonth = DateFormatUtil.formatDateToString(date.time, "EE d MMM")
  return SlotDayItemViewModel(
    dayOfMonth,
    isDayFree(),
    isAvailable(),
    cheapestPrice?.formattedStringWithoutCurrencySymbol ?: "",
    newPrice?.let { Text.of(it.formattedStringWithoutCurrencySymbolOrZero) },
    discount
  )
}

fun TimeSlotDay.isAvailable(): Boolean {
  return timeSlots.any { it.isAvailable }
}

private fun TimeSlotDay.isDayFree(): Boolean = timeSlots
  .filter { it.isAvailable }
  .let {
    // A day is free only if it has at least one available slot and every available slot has a
    // non-null zero newPrice; a null newPrice makes the comparison false, so the day is not free.
    it.isNotEmpty() && it.all { timeSlot -> timeSlot.newPrice?.isNotZero() == false }
  }
