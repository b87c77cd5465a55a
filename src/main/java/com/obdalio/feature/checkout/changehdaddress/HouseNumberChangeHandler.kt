/*
 * Forwards each edited house number string unchanged to the view model, as a one-argument
 * callback.
 */
package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler for house number changes
 */
internal class HouseNumberChangeHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setHouseNumber(value)
    }
}
