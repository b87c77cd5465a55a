/*
 * Defines the shared contract of a shopping list: loading details, observing the item count,
 * finding and removing items by SKU, and adding retail-set products, including in place of an
 * unavailable one.
 */
package com.obdalio.services.product.models

import androidx.lifecycle.LiveData
import com.obdalio.services.product.data.ProductListItem
import kotlinx.coroutines.flow.SharedFlow

interface BaseShoppingList {
    /**
     * Sync outcomes, which awaitIn can react to one at a time.
     */
    val syncResult: SharedFlow<ShoppingListSyncer.SyncResult>
    val unavailableProducts: List<UnavailableProduct>

    suspend fun retrieveDetails()

    fun observeItemCount(): LiveData<Int>

    fun findItem(sku: String): ShoppingListItem?

    suspend fun removeProducts(skus: List<String>)

    suspend fun insertRetailSetProducts(retailSetProducts: List<ProductListItem>)

    fun checkEnoughSpaceAvailable(amount: Int): Boolean

    suspend fun replaceUnavailableProductWithRetailSet(unavailableSku: String, retailSetProducts: List<ProductListItem>)
}
