/*
 * Room DAO for the plano_item table, reading, inserting, deleting and updating
 * PlanoCategoryItemEntity rows keyed by identifier.
 */
package com.obdalio.storage.instorebasket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface InStoreBasketDao {

    @Query("delete from plano_item")
    suspend fun clearPlanoCategoryItemEntities()

    @Query("select * from plano_item where identifier = :identifier")
    fun getPlanoCategoryItem(identifier: String): PlanoCategoryItemEntity

    @Query("select * from plano_item")
    fun getPlanoCategoryItems(): List<PlanoCategoryItemEntity>

    /**
     * REPLACE makes inserting an existing identifier overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlanoCategoryItemEntity(planoCategoryItemEntity: PlanoCategoryItemEntity)

    @Query("delete from plano_item where identifier = :identifier")
    fun removePlanoCategoryItemEntity(identifier: String)

    /**
     * Changes only the two title columns, and an unknown identifier matches no row.
     */
    @Query("update plano_item set planoCategoryTitle = :planoCategory, categoryTitle = :category where identifier = :identifier")
    suspend fun updatePlanoCategory(identifier: String, planoCategory: String, category: String)

    @Update
    suspend fun updatePlanoCategoryItemEntity(planoCategoryItemEntity: PlanoCategoryItemEntity)
}
