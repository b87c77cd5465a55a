/*
 * Forwards each edited postal code string unchanged to the view model, as a one-argument callback.
 */
package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler for postal code changes
 */
internal class PostalCodeChangeHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setPostalCode(value)
    }
}
