package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler that triggers house number verification
 */
internal class VerifyHouseNumberHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : () -> Unit {
    /**
     * Starts verification on every call; repeated calls are not filtered here.
     */
    override fun invoke() {
        viewModel.verifyHouseNumber()
    }
}
