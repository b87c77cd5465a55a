/*
 * Records a sponsored impression by passing the product id and auction id to a newly created
 * sponsored-products operation.
 */
package com.obdalio.groceries.product

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.BaseProductViewModel

internal suspend fun ProductListViewModel.addSponsoredImpression(item: ListItemViewModel) {
    // The cast throws unless the item is a BaseProductViewModel.
    with(item as BaseProductViewModel) {
        val auctionId = product.auctionId
        // Products without an auction id are not recorded.
        if (auctionId != null) {
            sponsoredProductsOperationFactory.create().addOrUpdateSponsoredProduct(
                product.id,
                auctionId,
            )
        }
    }
}
