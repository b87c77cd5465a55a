/*
 * Contract for the local order store: a StateFlow of current items for observers, plus suspend
 * calls that insert, update, remove, clear or replace items, mostly addressed by sku.
 */
package com.obdalio.storage.order

import com.obdalio.storage.order.models.LocalOrderItem
import kotlinx.coroutines.flow.StateFlow

interface LocalOrderDataSource {
    val itemsList: StateFlow<List<LocalOrderItem>>
    suspend fun getItems(): List<LocalOrderItem>
    /**
     * Not a suspend call, unlike getItems; returns null when no item has that sku.
     */
    fun findItem(sku: String): LocalOrderItem?
    suspend fun insertItem(item: LocalOrderItem)
    suspend fun insertItems(items: List<LocalOrderItem>)
    suspend fun insertRetailSetProducts(retailSetProducts: List<LocalOrderItem.Product>)
    suspend fun updateItem(item: LocalOrderItem)
    suspend fun removeItem(item: LocalOrderItem)
    /**
     * Takes the substitute item together with the sku of the item it replaces.
     */
    suspend fun replaceUnavailableProduct(newItem: LocalOrderItem, skuToReplace: String)
    suspend fun replaceUnavailableProductWithRetailSet(retailSetProducts: List<LocalOrderItem.Product>, unavailableSku: String)
    suspend fun clearAndInsertItems(items: List<LocalOrderItem>)
    suspend fun removeItems(skus: List<String>)
    suspend fun clear()
}
