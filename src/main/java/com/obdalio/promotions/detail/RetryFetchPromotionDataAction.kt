/*
 * Re-runs the view model's promotion data fetch when invoked.
 */
package com.obdalio.promotions.detail

class RetryFetchPromotionDataAction(
    private val viewModel: PromotionDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPromotionData()
    }
}
