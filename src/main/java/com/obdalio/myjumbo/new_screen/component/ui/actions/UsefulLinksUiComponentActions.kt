package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * No default handlers here, so callers must always supply onFolderClicked and onInboxClicked.
 */
data class UsefulLinksUiComponentActions(
    override val onFolderClicked: (title: String) -> Unit,
    override val onInboxClicked: () -> Unit
) : UsefulLinksComponentActions
