package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * Actions interface for the useful links component, receiving folder title clicks.
 */
interface UsefulLinksComponentActions {
    val onFolderClicked: (title: String) -> Unit
}
