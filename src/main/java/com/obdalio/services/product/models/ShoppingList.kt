/*
 * Adds a typed syncer, a coroutine scope and item-updating operations to the base shopping list.
 */
package com.obdalio.services.product.models

import com.obdalio.services.product.data.ProductListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Because T is covariant, this can stand in as a ShoppingList of any ShoppingListSyncer supertype.
 */
interface ShoppingList<out T : ShoppingListSyncer> : BaseShoppingList, CoroutineScope {

    val shoppingListSyncer: T

    suspend fun updateItem(product: ProductListItem, quantity: Quantity): UpdatedItem?

    suspend fun updateItem(shoppingListItem: ShoppingListItem): UpdatedItem?

    suspend fun updateAndRemoveUnavailableProduct(newProductListItem: ProductListItem, skuToReplace: String): ReplacedItems?
}
