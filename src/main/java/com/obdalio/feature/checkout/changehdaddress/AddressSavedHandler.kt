package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.services.account.user.Address

/**
 * Passes the updated address to checkout, then navigates back
 */
internal class AddressSavedHandler(
    private val checkoutViewModel: CheckoutViewModel,
) : (Address) -> Unit {
    /**
     * Checkout gets the address before navigating back, so the update is passed on before this
     * screen leaves.
     */
    override fun invoke(address: Address) {
        checkoutViewModel.onAddressUpdated(address)
        checkoutViewModel.navigateBack()
    }
}
