/*
 * List row shown when the basket is empty; clicking it opens a fixed content page through
 * BasketNavigation.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.basket.R

private const val CONTENT_PAGE_KEY = "service/zo-werkt-de-winkellijst"

class EmptyBasketCellViewModel(
  private val navigate: BasketNavigation,
) : ListItemViewModel, NavigationCommander {

  override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

  override val layoutId: Int get() = R.layout.listitem_grocery_list_empty_state

  /**
   * Every empty-state row counts as the same item with the same contents, so a list diff keeps one
   * such row rather than replacing it.
   */
  override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
    return newItem is EmptyBasketCellViewModel
  }

  override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
    return newItem is EmptyBasketCellViewModel
  }

  /**
   * Opens the page with an empty title, using the context required from the lambda's argument.
   */
  fun onClick() = navigate {
    val context = it.requireContext()
    navigate.navigateToContentPage(
      context = context,
      pageKey = CONTENT_PAGE_KEY,
      pageTitle = ""
    )
  }
}
