package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * Heading actions for the home screen; the click receives the heading's URL.
 */
data class HeadingUiComponentActions(override val onUrlClick: (String) -> Unit = {}) :
    JumboHeadingComponentActions
