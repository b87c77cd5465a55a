/*
 * Display state for one time slot row; selection is an observable flag that toggleSelection flips
 * only when the slot is available.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.feature.checkout.R
import com.obdalio.uicomponent.interfaces.ItemClickable

class SlotItemViewModel(
  val timeFrame: String,
  val isAvailable: Boolean,
  val isFree: Boolean,
  val price: String,
  val isPriceVisible: Boolean = isFree.not() && isAvailable,
  val priceWithDiscount: String? = null,
  val hasDiscount: Boolean = !priceWithDiscount.isNullOrEmpty()
) : ListItemViewModel, ItemClickable {
  val isSelected = NonNullMutableLiveData(false)

  override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
    return newItem === this
  }

  override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
    return newItem == this
  }

  override val layoutId = R.layout.item_slot

  fun toggleSelection() {
    if (isAvailable) {
      isSelected.value = !isSelected.value
    }
  }
}
