/*
 * Contract for the image component's one click callback, which takes a String.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboImageComponentActions {
    val onImageClicked: (String) -> Unit
}
