/*
 * Wraps the view model's error dialog dismissal as a no-argument callback for the screen.
 */
package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler for dismissing error dialog
 */
internal class DismissErrorDialogHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissErrorDialog()
    }
}
