/*
 * Maps store-finder time slot days and slots into the checkout UI models. Each day's slots are
 * mapped with their list index as position. The mapper also derives the day-level availability,
 * free flag and discount text from the slots and the day's discount. Prices become strings without
 * a currency symbol, and a missing price becomes an empty string.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.removeEmptySpaces
import com.obdalio.base.extensions.trimNonBreakingSpace
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotCategory
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.libraries.l10n.R
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.TimeSlot as StoreTimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotDay as StoreTimeSlotDay
import com.obdalio.services.product.data.isNotZero

import java.math.BigDecimal

/**
 * Slots always start unselected. Any category other than the three listed falls back to NORMAL.
 * numberOfStores counts distinct storeIds, so bookings for stores A, A and B give 2.
 */
internal fun StoreTimeSlot.toUiModel(position: Int) =
  TimeSlot(
    position = position,
    isAvailable = this.isAvailable,
    isSelected = false,
    time = DateFormatUtil.formatDateTimesToSlotString(
      from = this.startDateTime.time,
      to = this.endDateTime.time,
    ),
    price = this.price?.formattedStringWithoutCurrencySymbol ?: "",
    discountedPrice = this.newPrice?.formattedStringWithoutCurrencySymbol ?: "",
    isFree = checkIfTimeSlotIsFree(this),
    bookings = this.bookings,
    canUsePreferredStore = this.preferredStoreCanBeUsed,
    numberOfStores = getUniqueStationsScanned(bookings).size,
    dayIndex = DateFormatUtil.run { startDateTime.time.getDayOfWeek() }.value,
    category = when (this.category) {
      StoreTimeSlot.TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY -> TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY
      StoreTimeSlot.TimeSlotCategory.NORMAL -> TimeSlotCategory.NORMAL
      StoreTimeSlot.TimeSlotCategory.FULL -> TimeSlotCategory.FULL
      else -> TimeSlotCategory.NORMAL
    },
    label = this.label,
    date = DateFormatUtil.formatDateToString(this.startDateTime.time, "dd-MM-yyyy"),
  )

// Keeps the first booking of each store
private fun getUniqueStationsScanned(bookings: List<Booking>): List<Booking> {
  return bookings.distinctBy { it.storeId }
}

// A slot is free when either its price or its new price is zero
private fun checkIfTimeSlotIsFree(storeTimeSlot: StoreTimeSlot): Boolean {
  // A null price or null new price never makes the slot free.
  return storeTimeSlot.price?.amount == 0L || storeTimeSlot.newPrice?.amount == 0L
}

/**
 * Slot positions restart at 0 for each day. The day's price is its cheapest price, or an empty
 * string when there is none.
 */
internal fun StoreTimeSlotDay.toUiModel(position: Int, isSelected: Boolean) =
  TimeSlotDay(
    position = position,
    date = DateFormatUtil.formatDateToString(
      this.date.time,
      "EE d MMM",
    ),
    isSelected = isSelected,
    isAvailable = this.isAvailable,
    isFree = this.isDayFree,
    price = this.cheapestPrice?.formattedStringWithoutCurrencySymbol ?: "",
    timeSlots = this.timeSlots.mapIndexed { index, it -> it.toUiModel(index) },
    priceWithDiscount = newPrice?.formattedStringWithoutCurrencySymbolOrZero,
    discount = slotDiscount,
  )

/**
 * False when the day has no slots, or when none of its slots is available.
 */
internal val StoreTimeSlotDay.isAvailable: Boolean get() = timeSlots.any { it.isAvailable }

/**
 * Only available slots are checked. The day is free only when every one of them has a non-null new
 * price that is zero. A null new price makes `?.isNotZero() == false` false, so that day is not
 * free.
 */
private val StoreTimeSlotDay.isDayFree: Boolean
  get() {
    val availableSlots = timeSlots.filter { it.isAvailable }
    if (availableSlots.isEmpty()) return false
    return availableSlots.all {
      it.newPrice?.isNotZero() == false
    }
  }

private val StoreTimeSlotDay.slotDiscount: Text?
  get() {
    val discount = this.discount ?: return null
    // The amount is read as minor units with scale 2. For example, 500 becomes 5.00, whose
    // remainder is 0, so the whole-number text is used. 550 becomes 5.50 and takes the else
    // branch.
    if (BigDecimal.valueOf(discount.amount, 2).remainder(BigDecimal.ONE)
      .toDouble() == 0.0
    ) {
      // Keeps only the text before the first comma, and that part is shown without cents.
      val slotDiscountStringList = discount.formattedString.split(",")
      return if (slotDiscountStringList.isNotEmpty()) { // shouldn't be empty
        Text.of(
          R.string.slot_selection_discount,
          slotDiscountStringList[0].trimNonBreakingSpace().removeEmptySpaces(),
        )
      } else {
        Text.of(
          R.string.slot_selection_discount_with_cents,
          discount.formattedString.trimNonBreakingSpace().removeEmptySpaces(),
        )
      }
    } else {
      // A discount with a fractional part keeps its full formatted string, with non-breaking and
      // empty spaces removed.
      return Text.of(
        R.string.slot_selection_discount_with_cents,
        discount.formattedString.trimNonBreakingSpace().removeEmptySpaces(),
      )
    }
  }
