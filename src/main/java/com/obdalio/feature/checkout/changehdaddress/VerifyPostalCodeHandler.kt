package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler that triggers postal code verification
 */
internal class VerifyPostalCodeHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : () -> Unit {
    /**
     * Starts verification on every call; repeated calls are not filtered here.
     */
    override fun invoke() {
        viewModel.verifyPostalCode()
    }
}
