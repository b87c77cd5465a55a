package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * Actions interface for the useful links component, receiving folder title and inbox clicks.
 */
interface UsefulLinksComponentActions {
    val onFolderClicked: (title: String) -> Unit
    val onInboxClicked: () -> Unit
}
