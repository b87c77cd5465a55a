/*
 * Contract for two callbacks without arguments: one for search and one for barcode.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboSearchComponentActions {
    val onSearchClicked: () -> Unit
    val onBarcodeClicked: () -> Unit
}
