/*
 * Contract for a single feedback callback that takes a Boolean; FeedbackUiComponentActions
 * implements it.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboFeedbackUiComponentActions {
    val onUserFeedback: (Boolean) -> Unit
}
