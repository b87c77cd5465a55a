package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * Image actions for the home screen; the click receives the image's URL.
 */
data class ImageUiComponentActions(override val onImageClicked: (String) -> Unit = {}) :
    JumboImageComponentActions
