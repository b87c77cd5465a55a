/*
 * Exposes the view model's mapViewModel as a function object that turns each product list item
 * into a list item view model.
 */
package com.obdalio.groceries.product

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.product.data.ProductListItem

internal class MapViewModelReference(private val receiver: ProductListViewModel): (ProductListItem) -> ListItemViewModel {
    override fun invoke(product: ProductListItem): ListItemViewModel = receiver.mapViewModel(product)
}
