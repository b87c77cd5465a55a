/*
 * Contract for storing amend-order sponsored products as domain models, with add, read, update and
 * clear operations that keep Room entities out of callers' view.
 */
package com.obdalio.storage.sponsored_products.datasource

import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

interface SponsoredProductAmendOrderDataSource {
    suspend fun addSponsoredProducts(sponsoredProducts: List<AmendOrderSponsoredProduct>)

    suspend fun getSponsoredProducts(): List<AmendOrderSponsoredProduct>

    suspend fun getSponsoredProductBySku(sku: String): AmendOrderSponsoredProduct?

    suspend fun addSponsoredProduct(sponsoredProduct: AmendOrderSponsoredProduct)

    /**
     * Accepts any number of products, including none.
     */
    suspend fun updateSponsoredProducts(vararg sponsoredProducts: AmendOrderSponsoredProduct)

    suspend fun deleteAll()
}
