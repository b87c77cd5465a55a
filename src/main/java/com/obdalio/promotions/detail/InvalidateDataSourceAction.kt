/*
 * Invalidates the view model's current product data source, and does nothing if none is set yet.
 */
package com.obdalio.promotions.detail

class InvalidateDataSourceAction(
    private val viewModel: PromotionDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dataSourceFactory.dataSource.value?.invalidate()
    }
}
