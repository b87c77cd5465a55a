/*
 * Single suspend contract for adding or updating a sponsored SKU with its auction id.
 */
package com.obdalio.services.sponsored

interface SponsoredProductsOperation {
    suspend fun addOrUpdateSponsoredProduct(sku: String, auctionId: String)
}
