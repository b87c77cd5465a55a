/*
 * Room access for the local order: reads return item rows together with their surcharge rows,
 * while writes touch one table at a time. Items are keyed by sku, and surcharges are stored
 * separately, joined to items through their sku column when read.
 */
package com.obdalio.storage.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalOrderDao {
    /**
     * Emits a new list whenever Room sees the queried tables change, so observers keep up with
     * later writes.
     */
    @Query("SELECT * FROM localorderitementity")
    fun getItemsFlow(): Flow<List<LocalOrderItemWithSurcharges>>

    @Query("SELECT * FROM localorderitementity")
    suspend fun getItems(): List<LocalOrderItemWithSurcharges>

    @Query("SELECT * FROM localorderitementity WHERE sku = :sku")
    suspend fun getItem(sku: String): LocalOrderItemWithSurcharges?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(localOrderItemEntity: LocalOrderItemEntity)

    /**
     * With id left at 0 the key is generated, so each call adds a new surcharge row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemSurcharge(localBasketItemEntity: LocalOrderItemSurcharge)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(localOrderItemEntity: LocalOrderItemEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItems(localOrderItemEntities: List<LocalOrderItemEntity>)

    @Query("DELETE FROM localorderitementity WHERE sku = :sku")
    suspend fun clearItem(sku: String?)

    @Query("DELETE FROM localorderitementity")
    suspend fun clear()
}
