/*
 * Exposes the view model's mapToWeavable as a function object that turns a product search result
 * and a WeavableAd into a Weavable list item.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.weaving.Weavable
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.WeavableAd

private class MapToWeavableFunction(
    private val viewModel: ListDetailViewModel
) : Function2<ProductSearchResult, WeavableAd, Weavable<ListItemViewModel>> {
    override fun invoke(result: ProductSearchResult, ad: WeavableAd): Weavable<ListItemViewModel> {
        return viewModel.mapToWeavable(result, ad)
    }
}
