package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler that invokes the close callback when the close button is clicked.
 */
internal class CloseClickHandler(
    private val onCloseClicked: () -> Unit,
) : () -> Unit {
    /**
     * Runs the callback on every click, with no state or guard of its own.
     */
    override fun invoke() {
        onCloseClicked()
    }
}
