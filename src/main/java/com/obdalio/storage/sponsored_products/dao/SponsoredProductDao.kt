/*
 * Room operations for sponsored products that carry an expiry time: upsert, sku lookup, reads and
 * deletes split at a given time, and single-row removal and update.
 */
package com.obdalio.storage.sponsored_products.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obdalio.storage.sponsored_products.entities.SponsoredProductEntity
import java.time.LocalDateTime

@Dao
interface SponsoredProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSponsoredProduct(sponsoredProductEntity: SponsoredProductEntity)

    /**
     * Returns null when no row has this sku, and applies no expiry check.
     */
    @Query("SELECT * FROM sponsored_product_table WHERE sku = :sku")
    suspend fun getSponsoredProductBySku(sku: String): SponsoredProductEntity?

    @Query("SELECT * FROM sponsored_product_table WHERE expireDateTime >= :time")
    suspend fun getSponsoredProducts(time: LocalDateTime): List<SponsoredProductEntity>

    /**
     * Delete matches by primary key only, so the entity's other fields are ignored.
     */
    @Delete
    suspend fun removeSponsoredProduct(sponsoredProductEntity: SponsoredProductEntity)

    /**
     * Only rows strictly before time are deleted, so a row expiring exactly at time survives,
     * matching the >= filter used for reads.
     */
    @Query("DELETE FROM sponsored_product_table WHERE expireDateTime < :time")
    suspend fun removeExpiredSponsoredProducts(time: LocalDateTime)

    /**
     * Rows with no matching primary key are not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSponsoredProduct(sponsoredProductEntity: SponsoredProductEntity)
}
