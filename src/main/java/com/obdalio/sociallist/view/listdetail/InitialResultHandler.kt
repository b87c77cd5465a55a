/*
 * Wraps a ListDetailViewModel as a two-argument function, so that a search option and its result
 * are passed straight on to onInitialResult.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption

private class InitialResultHandler(private val viewModel: ListDetailViewModel) : Function2<ProductSearchOption, ProductSearchResult, Unit> {
    override fun invoke(option: ProductSearchOption, result: ProductSearchResult) {
        viewModel.onInitialResult(option, result)
    }
}
