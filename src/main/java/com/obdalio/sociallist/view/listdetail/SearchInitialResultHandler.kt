package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption

/**
 * Hands the search result to the view model; the search option is ignored.
 */
open class SearchInitialResultHandler(
    private val model: ListDetailScreenViewModel
) : (ProductSearchOption, ProductSearchResult) -> Unit {
    /**
     * This is not a suspend function, so onInitialResult is called on the caller's thread before
     * invoke returns.
     */
    override fun invoke(searchOption: ProductSearchOption, searchResult: ProductSearchResult) {
        model.onInitialResult(searchResult)
    }
}
