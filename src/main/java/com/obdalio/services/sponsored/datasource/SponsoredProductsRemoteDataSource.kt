/*
 * Declares the remote calls that report sponsored-product events. Only the amend-order call
 * returns a CallResult, so only it lets callers react to failure.
 */
package com.obdalio.services.sponsored.datasource

import com.obdalio.network.core.CallResult
import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

interface SponsoredProductsRemoteDataSource {
    suspend fun sendAtbEvent(sku: String, auctionId: String, quantity: Int)
    suspend fun sendClickEvent(sku: String, auctionId: String)
    suspend fun sendAmendOrderEvent(orderId: String, sponsoredProducts: List<AmendOrderSponsoredProduct>): CallResult<Unit>
}
