package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler that invokes the back callback when the back button is clicked.
 */
internal class BackClickHandler(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    /**
     * Runs the callback on every click, with no state or guard of its own.
     */
    override fun invoke() {
        onBackClicked()
    }
}
