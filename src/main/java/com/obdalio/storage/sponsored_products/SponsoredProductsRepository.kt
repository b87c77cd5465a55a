/*
 * Declares suspend operations that record a sponsored product's auction and report its
 * add-to-basket and click events.
 */
package com.obdalio.storage.sponsored_products

import com.obdalio.storage.sponsored_products.models.SponsoredProduct

interface SponsoredProductsRepository {
    suspend fun addOrUpdateSponsoredProduct(sku: String, auctionId: String): SponsoredProduct
    suspend fun sendSponsoredProductATBEvent(sku: String, quantityDifference: Int)
    suspend fun sendSponsoredProductClickEvent(sku: String): SponsoredProduct?
}
