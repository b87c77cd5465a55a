/*
 * Row for a product in the in-store grocery list, adding an image source and a required quantity
 * to the checkable base. Diffing matches rows by id and compares title, top-level category,
 * quantity, quantity type and the construction-time checked flag. equals and hashCode use those
 * same fields plus id.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.R
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.services.product.models.QuantityType

class GroceryProductCellViewModel(
  id: String,
  title: String,
  checked: Boolean,
  quantity: Int,
  quantityType: QuantityType,
  topLevelCategory: String?,
  planoCategory: InStoreBasketCategories?,
  available: Boolean,
  val imageSrc: String,
  onChecked: (
    id: String,
    title: String,
    checked: Boolean,
  ) -> Unit,
) : CheckableCell(id, title, quantity, quantityType, topLevelCategory, planoCategory, available, checked, onChecked) {

  override val layoutId: Int get() = R.layout.listitem_grocery_list_product

  override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
    newItem is GroceryProductCellViewModel && newItem.id == id

  /**
   * planoCategory, available and imageSrc are not compared, so a change to them alone does not
   * mark the row changed.
   */
  override fun isSameContentsAs(newItem: ListItemViewModel) =
    newItem is GroceryProductCellViewModel && title == newItem.title &&
      topLevelCategory == newItem.topLevelCategory &&
      quantity == newItem.quantity &&
      quantityType == newItem.quantityType &&
      checked == newItem.checked

  override fun equals(other: Any?): Boolean = other is GroceryProductCellViewModel &&
    id == other.id && title == other.title && quantity == other.quantity &&
    quantityType == other.quantityType &&
    topLevelCategory == other.topLevelCategory && checked == other.checked

  /**
   * Weighted sum over the fields equals compares, with nulls adding 0, so equal rows hash alike;
   * sums wrap on overflow.
   */
  override fun hashCode(): Int {
    var result = id.hashCode() * 31
    result += title.hashCode() * 41
    result += (quantity?.hashCode() ?: 0) * 43
    result += (quantityType?.hashCode() ?: 0) * 47
    result += (topLevelCategory?.hashCode() ?: 0) * 53
    result += checked.hashCode() * 59
    return result
  }

  /**
   * For example, an unchecked row titled Apples with no category prints "Apples (null) ☐".
   */
  override fun toString(): String =
    "$title ($topLevelCategory) " + if (checked) "☑" else "☐"

  companion object
}
