/*
 * Builds a slot row from a TimeSlot, formatting its time range and marking it free when either
 * price is zero.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.checkout.storefinder.TimeSlot

fun TimeSlot.toSlotItem(): SlotItemViewModel {
  val formattedString = DateFormatUtil.formatDateTimesToSlotString(startDateTime.time, endDateTime.time)
  // Local copies let the null checks below smart-cast the prices.
  val price = price
  val newPrice = newPrice

  val isAvailable = this.isAvailable
  val isFree = (price != null && price.amount == 0L) || (newPrice != null && newPrice.amount == 0L)
  return SlotItemViewModel(
    formattedString,
    isAvailable,
    isFree,
    price?.formattedStringWithoutCurrencySymbol ?: "",
    priceWithDiscount = newPrice?.formattedStringWithoutCurrencySymbol ?: ""
  )
}
