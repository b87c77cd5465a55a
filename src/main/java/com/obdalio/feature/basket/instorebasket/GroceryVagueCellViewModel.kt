/*
 * Row for a vague grocery entry. It passes only id, title, plano category and checked to the base,
 * so quantity fields stay null, and it supports editing through onEdited. Replace presses log a
 * tracking event and navigate to a replacement screen, using dependencies from Koin.
 */
package com.obdalio.feature.basket.instorebasket

import android.view.View
import androidx.navigation.findNavController
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.basket.R
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GroceryVagueCellViewModel(
  id: String,
  title: String,
  planoCategory: InStoreBasketCategories?,
  checked: Boolean,
  onChecked: (
    id: String,
    title: String,
    checked: Boolean,
  ) -> Unit,
  onEdited: (id: String) -> Unit
) : CheckableCell(id = id,
  title = title,
  planoCategory = planoCategory,
  checked = checked,
  onChecked = onChecked,
  onEdited = onEdited
), KoinComponent {
  override val layoutId: Int get() = R.layout.listitem_grocery_list_vague_term

  override fun isSameItemAs(newItem: ListItemViewModel) =
    newItem is GroceryVagueCellViewModel && newItem.id == id

  /**
   * Only checked and title are compared, so a planoCategory change does not mark the row changed.
   */
  override fun isSameContentsAs(newItem: ListItemViewModel) =
    newItem is GroceryVagueCellViewModel && newItem.checked == checked &&
      newItem.title == title

  /**
   * Resolved lazily from Koin on first access, so construction needs no container but
   * onReplacePressed does.
   */
  private val navigation: BasketNavigation by inject()
  private val trackingHelper: BasketTrackingHelper by inject()

  fun onReplacePressed(view: View) {
    trackingHelper.trackSearchVagueTerm(title)
    // findNavController throws if the view has no NavController in its hierarchy.
    navigation.navigateToVagueTermReplacement(view.findNavController(), title)
  }

  /**
   * Equal means same id, title and checked, the fields hashCode combines.
   */
  override fun equals(other: Any?) = other is GroceryVagueCellViewModel &&
    isSameItemAs(other) && isSameContentsAs(other)

  override fun hashCode(): Int {
    var result = id.hashCode() * 31
    result += title.hashCode() * 41
    result += checked.hashCode() * 43
    return result
  }

  override fun toString(): String =
    "$title " + if (checked) "☑" else "☐"

  companion object
}
