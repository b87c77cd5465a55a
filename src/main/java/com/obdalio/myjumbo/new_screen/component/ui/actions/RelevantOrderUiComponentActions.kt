package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.base.core.NavigationCommand

/**
 * This is the use actions class for relevant order component used inside app.
 */
data class RelevantOrderUiComponentActions(
    override val navigateWithCommand: (navigationCommand: NavigationCommand) -> Unit = {}
) : JumboRelevantOrderComponentActions
