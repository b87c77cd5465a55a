/*
 * Extends the shared search operations with the actions ProductSearcher forwards from its product
 * list: quantity changes with basket tracking info, adding a retail set at a list position, the
 * Sup navigation, and replacing a vague term.
 */
package com.obdalio.search

import com.obdalio.product.ProductViewModel
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity

interface ProductSearchOperationsHandler : SearchOperationsHandler {

    fun onProductQuantityChanged(
        product: ProductListItem,
        quantity: Quantity,
        trackingInfo: BasketTrackingHelper.BasketProductTrackingInfo
    )

    fun onRetailSetAddClicked(retailSetViewModel: RetailSetViewModel, position: Int)
    fun onNavigateToSupClicked()
    fun onReplaceVagueTermClicked(model: ProductViewModel)
}
