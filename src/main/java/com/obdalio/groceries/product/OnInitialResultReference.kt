/*
 * Forwards a search option and its first search result to the view model's onInitialResult,
 * packaged as a two-argument function that returns nothing.
 */
package com.obdalio.groceries.product

import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption

internal class OnInitialResultReference(private val receiver: ProductListViewModel): (ProductSearchOption, ProductSearchResult) -> Unit {
    override fun invoke(searchOption: ProductSearchOption, result: ProductSearchResult) {
        receiver.onInitialResult(searchOption, result)
    }
}
