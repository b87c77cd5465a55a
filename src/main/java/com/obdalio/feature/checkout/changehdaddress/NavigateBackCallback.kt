package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.feature.checkout.ui.CheckoutViewModel

/**
 * Navigates back in checkout when callback is invoked.
 */
internal class NavigateBackCallback(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    /**
     * Back navigation is handled by checkout, not by this screen's ViewModel.
     */
    override fun invoke() {
        viewModel.navigateBack()
    }
}
