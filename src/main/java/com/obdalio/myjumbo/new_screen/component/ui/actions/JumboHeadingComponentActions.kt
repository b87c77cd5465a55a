/*
 * Contract for the heading component's one callback, which takes a URL String.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboHeadingComponentActions {
    val onUrlClick: (String) -> Unit
}
