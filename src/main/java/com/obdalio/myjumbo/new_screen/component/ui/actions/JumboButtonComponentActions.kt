/*
 * Contract for two String callbacks that a button component needs: one for click tracking and one
 * for opening a link.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboButtonComponentActions {
    val trackButtonClickEvent: (String) -> Unit
    val goToLink: (String) -> Unit
}
