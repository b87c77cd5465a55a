/*
 * Backs the amend-order data source with the Room database. Models become entities through
 * toEntity before each write, and rows become models through toAmendOrderSponsoredProduct after
 * each read.
 */
package com.obdalio.storage.sponsored_products.datasource

import androidx.room.withTransaction
import com.obdalio.storage.AppDatabase
import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

class SponsoredProductAmendOrderDataSourceImpl(private val appDatabase: AppDatabase) :
    SponsoredProductAmendOrderDataSource {

    override suspend fun getSponsoredProducts(): List<AmendOrderSponsoredProduct> {
        return appDatabase.amendOrderSponsoredProductDao().getSponsoredProducts().map { it.toAmendOrderSponsoredProduct() }
    }

    override suspend fun getSponsoredProductBySku(sku: String): AmendOrderSponsoredProduct? {
        return appDatabase.amendOrderSponsoredProductDao().getSponsoredProductBySku(sku)?.toAmendOrderSponsoredProduct()
    }

    /**
     * The whole list goes to the DAO in one call, and duplicate keys resolve to the last item.
     */
    override suspend fun addSponsoredProducts(sponsoredProducts: List<AmendOrderSponsoredProduct>) {
        appDatabase.amendOrderSponsoredProductDao().addSponsoredProducts(sponsoredProducts.map { it.toEntity() })
    }

    override suspend fun addSponsoredProduct(sponsoredProduct: AmendOrderSponsoredProduct) {
        appDatabase.amendOrderSponsoredProductDao().addSponsoredProduct(sponsoredProduct.toEntity())
    }

    /**
     * With no arguments the transaction runs empty and nothing changes.
     */
    override suspend fun updateSponsoredProducts(vararg sponsoredProducts: AmendOrderSponsoredProduct) {
        // The transaction makes the per-item updates all-or-nothing: if one throws, the earlier
        // updates from this call are rolled back.
        appDatabase.withTransaction {
            sponsoredProducts.forEach {
                appDatabase.amendOrderSponsoredProductDao().updateSponsoredProduct(it.toEntity())
            }
        }
    }

    /**
     * Removes every row, because this table has no expiry filter.
     */
    override suspend fun deleteAll() {
        appDatabase.amendOrderSponsoredProductDao().deleteAll()
    }
}
