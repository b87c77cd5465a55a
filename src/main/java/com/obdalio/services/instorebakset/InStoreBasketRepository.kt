/*
 * Declares the contract for an in-store shopping basket: suspending operations that read and
 * change locally stored PlanoCategoryItem entries, two store-specific network lookups that report
 * errors as CallResult values instead of throwing, and a floorplan lookup by store id. Callers
 * depend only on this interface, so the implementation alone decides where each call goes.
 */
package com.obdalio.services.instorebakset

import com.obdalio.network.core.CallResult
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.services.instorebakset.dto.InStoreBasketCategory
import com.obdalio.storage.instorebasket.PlanoCategoryItem

interface InStoreBasketRepository {
    suspend fun updateItems(items: List<PlanoCategoryItem>)
    suspend fun insertPlanoCategoryItems(items: List<PlanoCategoryItem>)
    suspend fun insertPlanoCategoryVagueTerm(item: String)
    suspend fun clearPlanoCategoryItems()
    suspend fun unClearPlanoCategoryItems()
    suspend fun removeItems(items: List<PlanoCategoryItem>)
    suspend fun removeItem(identifier: String)
    suspend fun getItems(): List<PlanoCategoryItem>
    suspend fun updateDatabase(toRemove: List<String>, toInsert: List<PlanoCategoryItem>)
    suspend fun updateVagueTerm(oldId: String, newId: String, newCategory: InStoreBasketCategories)
    suspend fun updatePlanoCategory(identifier: String, newCategory: InStoreBasketCategories)
    suspend fun getListByStoreRoute(storeId: String): CallResult<List<InStoreBasketCategory>>
    suspend fun getStorePlanoCategories(storeId: String): CallResult<List<InStoreBasketCategories>>
    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun getFloorplan(storeId: String): StoreFloorplan
}
