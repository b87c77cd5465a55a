/*
 * Declares the Room operations on the amend-order sponsored product table: bulk or single upsert,
 * lookup by sku, full read, full wipe and update. Room generates the implementation.
 */
package com.obdalio.storage.sponsored_products.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obdalio.storage.sponsored_products.entities.AmendOrderSponsoredProductEntity

@Dao
interface AmendOrderSponsoredProductDao {
    /**
     * REPLACE turns this into an upsert, and when the list repeats a key, the last item wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSponsoredProducts(entities: List<AmendOrderSponsoredProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSponsoredProduct(entity: AmendOrderSponsoredProductEntity)

    /**
     * LIMIT 1 returns a single row even if several share a sku, and null when none match.
     */
    @Query("SELECT * FROM amend_order_sponsored_product_table WHERE sku = :sku LIMIT 1")
    suspend fun getSponsoredProductBySku(sku: String): AmendOrderSponsoredProductEntity?

    @Query("SELECT * FROM amend_order_sponsored_product_table")
    suspend fun getSponsoredProducts(): List<AmendOrderSponsoredProductEntity>

    @Query("DELETE FROM amend_order_sponsored_product_table")
    suspend fun deleteAll()

    /**
     * Update matches by primary key, and an entity with no existing row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSponsoredProduct(entity: AmendOrderSponsoredProductEntity)
}
