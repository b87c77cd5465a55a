package com.obdalio.sociallist.view.listdetail.composables

import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions

/**
 * Creates an action to send to [TopAppBarActionIcon][com.obdalio.uicompose.topappbar.TopAppBarActionIcon]
 * to show social list options.
 *
 * @param actions the [ListDetailScreenActions] that holds information about [ListDetailScreen]'s actions.
 */
internal class TopBarShowOptions(
  private val actions: ListDetailScreenActions
) : () -> Unit {
  /**
   * Calls [ListDetailScreenActions.showOptions].
   */
  override fun invoke() {
    // showOptions is read on each click rather than when this object is built.
    actions.showOptions.invoke()
  }
}
