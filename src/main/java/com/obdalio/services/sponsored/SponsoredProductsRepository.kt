/*
 * Adds auction-id lookup by SKU, click events and ATB events with a quantity difference to the
 * add-or-update operation.
 */
package com.obdalio.services.sponsored

import com.obdalio.storage.sponsored_products.models.SponsoredProduct

interface SponsoredProductsRepository : SponsoredProductsOperation {

    suspend fun getAuctionIdForProduct(sku: String): String?

    suspend fun sendSponsoredProductClickEvent(sku: String): SponsoredProduct?
    suspend fun sendSponsoredProductATBEvent(sku: String, quantityDifference: Int)

}
