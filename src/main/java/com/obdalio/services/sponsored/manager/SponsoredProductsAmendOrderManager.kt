/*
 * Forwards sponsored-product lookups and quantity changes to the amend-order repository. Lookups
 * suspend the caller, while quantity changes run in the background on the manager's own scope.
 */
package com.obdalio.services.sponsored.manager

import com.obdalio.services.sponsored.SponsoredProductsAmendOrderRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SponsoredProductsAmendOrderManager(
    private val sponsoredProductsRepository: SponsoredProductsAmendOrderRepository,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) : SponsoredProductsManager {

    /**
     * SupervisorJob keeps one failed update from cancelling the scope, so later launches still
     * run. The default context is Dispatchers.IO.
     */
    private val coroutineScope = CoroutineScope(coroutineContext + SupervisorJob())

    override suspend fun getAuctionIdForProduct(productId: String): String? {
        return sponsoredProductsRepository.getAuctionIdForProduct(productId)
    }

    /**
     * Returns at once without waiting. On a multi-threaded context, two rapid changes to the same
     * product may reach the repository in either order.
     */
    override fun onSponsoredProductQuantityChanged(productId: String, quantity: Int) {
        coroutineScope.launch {
            sponsoredProductsRepository.onSponsoredProductQuantityChanged(
                sku = productId,
                quantity = quantity,
            )
        }
    }
}
