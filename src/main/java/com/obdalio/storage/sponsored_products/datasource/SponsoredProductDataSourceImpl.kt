/*
 * Implements the sponsored product data source over Room by converting models to entities and
 * back. The current local time serves as the expiry cutoff for both reads and cleanup.
 */
package com.obdalio.storage.sponsored_products.datasource

import com.obdalio.storage.AppDatabase
import com.obdalio.storage.sponsored_products.models.SponsoredProduct
import java.time.LocalDateTime

class SponsoredProductDataSourceImpl(private val appDatabase: AppDatabase) :
    SponsoredProductDataSource {

    /**
     * Returns only rows whose expireDateTime is now or later. Expired rows stay stored until
     * removeExpiredSponsoredProducts runs.
     */
    override suspend fun getSponsoredProducts(): List<SponsoredProduct> {
        return appDatabase.sponsoredProductDao().getSponsoredProducts(LocalDateTime.now())
            .map { it.toSponsoredProduct() }
    }

    /**
     * Unlike getSponsoredProducts, this skips the expiry check, so an expired product can still be
     * returned.
     */
    override suspend fun getSponsoredProductBySku(sku: String): SponsoredProduct? {
        return appDatabase.sponsoredProductDao().getSponsoredProductBySku(sku)?.toSponsoredProduct()
    }

    override suspend fun addSponsoredProduct(sponsoredProduct: SponsoredProduct) {
        appDatabase.sponsoredProductDao().addSponsoredProduct(sponsoredProduct.toEntity())
    }

    override suspend fun updateSponsoredProduct(sponsoredProduct: SponsoredProduct) {
        appDatabase.sponsoredProductDao().updateSponsoredProduct(sponsoredProduct.toEntity())
    }

    override suspend fun removeExpiredSponsoredProducts() {
        appDatabase.sponsoredProductDao().removeExpiredSponsoredProducts(LocalDateTime.now())
    }

    override suspend fun removeSponsoredProduct(sponsoredProduct: SponsoredProduct) {
        appDatabase.sponsoredProductDao().removeSponsoredProduct(sponsoredProduct.toEntity())
    }
}
