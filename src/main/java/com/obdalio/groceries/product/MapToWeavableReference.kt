/*
 * Wraps the view model's mapToWeavable as a suspending function object, so a search result and an
 * ad become a weavable list item without a lambda capturing the view model.
 */
package com.obdalio.groceries.product

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.weaving.Weavable
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.WeavableAd

internal class MapToWeavableReference(private val receiver: ProductListViewModel): suspend (ProductSearchResult, WeavableAd) -> Weavable<ListItemViewModel> {
    override suspend fun invoke(
        productSearchResult: ProductSearchResult,
        weavableAd: WeavableAd,
    ): Weavable<ListItemViewModel> = receiver.mapToWeavable(productSearchResult, weavableAd)
}
