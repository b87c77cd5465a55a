package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * This is the use action class for search component used inside app.
 */
data class SearchUiComponentActions(
    override val onSearchClicked: () -> Unit = {},
    override val onBarcodeClicked: () -> Unit
) : JumboSearchComponentActions
