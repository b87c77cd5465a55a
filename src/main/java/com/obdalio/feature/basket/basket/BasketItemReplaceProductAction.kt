/*
 * Callback for replacing a product: it first records the replace action through the view model's
 * tracking helper, then posts a ReplaceProduct event carrying the chosen item.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.basket.BasketViewModel.Event
import com.obdalio.services.product.data.ProductListItem

internal class BasketItemReplaceProductAction(private val viewModel: BasketViewModel) : (ProductListItem) -> Unit {
    override fun invoke(product: ProductListItem) {
        viewModel.trackingHelper.trackReplaceProduct()
        viewModel.events.value = Event.ReplaceProduct(product)
    }
}
