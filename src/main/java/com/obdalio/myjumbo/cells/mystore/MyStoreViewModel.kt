/*
 * Backs the My Jumbo store cell. A tap passes the generated change-home-store action to navigate,
 * and the cell always uses the same layout.
 */
package com.obdalio.myjumbo.cells.mystore

import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboFragmentDirections
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel

class MyStoreViewModel: MyJumboCellViewModel, NavigationCommander {
  override val navigationCommands = LiveEvent<NavigationCommand>()
  override val layoutId = R.layout.cell_my_jumbo_my_store

  fun onClick() {
    navigate(MyJumboFragmentDirections.actionMyJumboToChangeHomeStore())
  }

  /**
   * Only this exact instance counts as the same item or contents.
   */
  override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
  override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
  /**
   * Evaluates to 402 for every instance.
   */
  override val order = 1 + 1 + 100 * 4
}
