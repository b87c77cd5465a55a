/*
 * Replaces stored products with new items; marked, undeleted items are read before clearing so
 * they can be re-marked.
 */
package com.obdalio.storage.basket

suspend fun LocalBasketDataSourceImpl.refresh(items: List<LocalBasketItem>) {
    val markedSelectedItems = getItems().filter {
        it.marked && !it.deleted
    }

    appDatabase.basketDao().clearProducts()
    insertItems(items)
    markItemsIfNeeded(markedSelectedItems)
}
