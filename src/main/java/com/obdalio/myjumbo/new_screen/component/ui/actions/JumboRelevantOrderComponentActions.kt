/*
 * Contract with one callback that takes a NavigationCommand, leaving the navigation itself to the
 * implementer.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.base.core.NavigationCommand

interface JumboRelevantOrderComponentActions {
    val navigateWithCommand: (NavigationCommand) -> Unit
}
