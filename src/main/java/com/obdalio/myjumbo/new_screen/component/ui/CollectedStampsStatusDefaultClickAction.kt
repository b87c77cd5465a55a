/*
 * Holds a single click handler that takes a title string and does nothing with it when invoked.
 */
package com.obdalio.myjumbo.new_screen.component.ui

internal object CollectedStampsStatusDefaultClickAction : (String) -> Unit {
  public override fun invoke(title: String) {
  }
}
