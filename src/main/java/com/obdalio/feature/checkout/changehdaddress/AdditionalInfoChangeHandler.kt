package com.obdalio.feature.checkout.changehdaddress

/**
 * Handler for address additional info changes
 */
internal class AdditionalInfoChangeHandler(
    private val viewModel: ChangeHdAddressViewModel,
) : (String) -> Unit {
    /**
     * Passes the text unchanged, empty input included, on to the ViewModel.
     */
    override fun invoke(value: String) {
        viewModel.setAddressAdditionalInfo(value)
    }
}
