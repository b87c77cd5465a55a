/*
 * Turns each ProductListItem into a ListItemViewModel as a one-argument function object by
 * delegating to the wrapped view model's mapViewModel.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.product.data.ProductListItem

private class MapViewModelFunction(
    private val viewModel: ListDetailViewModel
) : Function1<ProductListItem, ListItemViewModel> {
    override fun invoke(item: ProductListItem): ListItemViewModel {
        return viewModel.mapViewModel(item)
    }
}
