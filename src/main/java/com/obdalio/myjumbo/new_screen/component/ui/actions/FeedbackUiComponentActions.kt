/*
 * Data class that supplies the feedback callback, which by default ignores the Boolean it
 * receives.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

data class FeedbackUiComponentActions(override val onUserFeedback: (Boolean) -> Unit = {}) :
    JumboFeedbackUiComponentActions
