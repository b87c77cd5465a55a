package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * Button actions for the home screen: the click is tracked with the button text, then the link
 * is opened.
 */
data class ButtonUiComponentActions(
    override val trackButtonClickEvent: (String) -> Unit = {},
    override val goToLink: (String) -> Unit
) : JumboButtonComponentActions
