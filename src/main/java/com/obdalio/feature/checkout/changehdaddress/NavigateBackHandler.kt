package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.feature.checkout.ui.CheckoutViewModel

/**
 * Handler for navigating back in checkout
 */
internal class NavigateBackHandler(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    /**
     * Back navigation is handled by checkout, not by this screen's ViewModel.
     */
    override fun invoke() {
        viewModel.navigateBack()
    }
}
