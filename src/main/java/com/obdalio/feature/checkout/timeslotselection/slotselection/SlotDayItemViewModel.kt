/*
 * Display state for one day in the slot selection list. The two price flags are fixed at
 * construction and are never both true: hasDiscount applies when discount text exists and
 * showSlotPriceWithoutDiscount when it does not, each only for available, non-free days. Selection
 * sits in an observable flag that toggleSelection flips only for available days. discount turns
 * discountedPrice into a localized label, dropping the cents when the amount is whole.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.removeEmptySpaces
import com.obdalio.base.extensions.trimNonBreakingSpace
import com.obdalio.feature.checkout.R
import com.obdalio.services.product.data.Price
import com.obdalio.uicomponent.interfaces.ItemClickable
import java.math.BigDecimal

data class SlotDayItemViewModel(
  val day: String,
  val isFree: Boolean,
  val isAvailable: Boolean,
  val price: String,
  val priceWithDiscount: Text? = null,
  val discountedPrice: Price? = null
) : ListItemViewModel, ItemClickable {
  val isSelected = NonNullMutableLiveData(false)
  val hasDiscount = priceWithDiscount != null && !isFree && isAvailable
  val showSlotPriceWithoutDiscount = priceWithDiscount == null && !isFree && isAvailable

  override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
    // Identity check, so only the same instance counts as the same item; content equality below
    // compares the data class fields, which exclude isSelected.
    return newItem === this
  }

  override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
    return newItem == this
  }

  override val layoutId = R.layout.item_slot_day

  fun toggleSelection() {
    if (isAvailable) {
      isSelected.value = !isSelected.value
    }
  }

  val discount
    get() = slotDiscount

  private val slotDiscount: Text?
    get() {
      discountedPrice?.run {
        // The amount is read in hundredths: 1500 becomes 15.00 with a zero remainder, so there are
        // no cents, while 1550 leaves 0.50.
        val hasZeroCents = BigDecimal
          .valueOf(amount, 2)
          .remainder(BigDecimal.ONE)
          .toDouble() == .0

        val discount: Text = if (hasZeroCents) {
          // Keeps only the text before the comma as the whole-number part of the formatted price.
          val tokens = formattedString.split(",")

          if (tokens.isNotEmpty()) {
            val priceWithoutCents = tokens[0]

            Text.of(
              R.string.slot_selection_discount,
              priceWithoutCents.trimNonBreakingSpace().removeEmptySpaces()
            )
          } else {
            Text.of(
              R.string.slot_selection_discount_with_cents,
              formattedString.trimNonBreakingSpace().removeEmptySpaces()
            )
          }
        } else {
          Text.of(
            R.string.slot_selection_discount_with_cents,
            formattedString.trimNonBreakingSpace().removeEmptySpaces()
          )
        }

        return discount
      }

      // No discounted price means no discount label.
      return null
    }


}
