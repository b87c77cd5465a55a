/*
 * Contract for sponsored products that expire, held as domain models: read the live ones, look up
 * by sku, add, update, remove one, or remove all expired.
 */
package com.obdalio.storage.sponsored_products.datasource

import com.obdalio.storage.sponsored_products.models.SponsoredProduct

interface SponsoredProductDataSource {
    suspend fun getSponsoredProducts(): List<SponsoredProduct>

    suspend fun getSponsoredProductBySku(sku: String): SponsoredProduct?

    suspend fun addSponsoredProduct(sponsoredProduct: SponsoredProduct)

    suspend fun updateSponsoredProduct(sponsoredProduct: SponsoredProduct)

    suspend fun removeExpiredSponsoredProducts()

    suspend fun removeSponsoredProduct(sponsoredProduct: SponsoredProduct)
}
