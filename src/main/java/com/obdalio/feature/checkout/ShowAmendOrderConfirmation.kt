/*
 * A callable that, when invoked, emits navigation to amend order confirmation using the edited and
 * original orders from an all-products-available validation result.
 */
package com.obdalio.feature.checkout

class ShowAmendOrderConfirmation(
    private val viewModel: CheckoutViewModel,
    private val unavailableProductsValidatorResult: UnavailableProductsValidator.UnavailableProductsResult
) : () -> Unit {
    override fun invoke() {
        // Requires an AllProductsAvailable result; any other variant makes this cast throw.
        with(unavailableProductsValidatorResult as UnavailableProductsValidator.UnavailableProductsResult.AllProductsAvailable) {
            viewModel.event.value =
                CheckoutViewModel.CheckoutEvent.NavigateToAmendOrderConfirmation(
                    orderDetailsAfterEdit = orderDetailsAfterEdit,
                    orderDetailsBeforeEdit = orderDetailsBeforeEdit,
                )
        }
    }
}
