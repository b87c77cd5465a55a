/*
 * Sets the detail view state to GoBack on the view model when invoked.
 */
package com.obdalio.promotions.detail

class GoBackAction(
    private val viewModel: PromotionDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = PromotionDetailViewModel.ViewState.GoBack
    }
}
