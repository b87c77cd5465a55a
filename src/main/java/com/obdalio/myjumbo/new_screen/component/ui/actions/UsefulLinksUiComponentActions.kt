package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * No default handler here, so callers must always supply onFolderClicked.
 */
data class UsefulLinksUiComponentActions(
    override val onFolderClicked: (title: String) -> Unit
) : UsefulLinksComponentActions
