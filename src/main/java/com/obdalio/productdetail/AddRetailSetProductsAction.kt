/*
 * Suspend action that adds a retail set's items to the basket through a set handler resolved from
 * the fragment's Koin scope.
 */
package com.obdalio.productdetail

import com.obdalio.product.retailset.RetailsSetHandler
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoinScope

internal class AddRetailSetProductsAction(
        private val fragment: RetailSetFragment,
        private val products: List<ProductListItem>,
        private val product: Product
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tracking info is built from the parent set product (id, title, availability), not
        // from the items, so one bundle description accompanies the whole add.
        fragment.getKoinScope().get<RetailsSetHandler>().addRetailSetProducts(products,
                true, BasketTrackingHelper.BasketProductTrackingInfo(bundleId = product.id, bundleName = product.title, isAvailable = product.availability.isAvailable, unavailabilityReason = product.availability.reason))
    }
}
