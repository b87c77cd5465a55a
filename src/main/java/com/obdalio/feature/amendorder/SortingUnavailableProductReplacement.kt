/*
 * Passes the given product list item to the view model's navigateToUnavailableProductReplacement
 * on each invoke.
 */
package com.obdalio.feature.amendorder

import com.obdalio.services.product.data.ProductListItem

class SortingUnavailableProductReplacement(
    private val viewModel: AmendOrderViewModel,
) : (ProductListItem) -> Unit {
    override fun invoke(product: ProductListItem) =
        viewModel.navigateToUnavailableProductReplacement(product)
}
