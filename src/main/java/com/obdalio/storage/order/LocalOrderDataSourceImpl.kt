/*
 * Keeps the order's items in the Room database and mirrors them into an in-memory state flow. A
 * coroutine started at construction collects the DAO's item flow and replaces the cached list on
 * every emission. findItem reads only that cached snapshot, while getItems queries the database
 * directly. Most writes run inside withTransaction, and removal marks rows as deleted instead of
 * dropping them. Several operations call updateItem from inside an outer transaction, so a
 * replacement and its additions commit together.
 */
package com.obdalio.storage.order

import androidx.room.withTransaction
import com.obdalio.storage.AppDatabase
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.storage.order.models.toLocalOrderItem
import com.obdalio.storage.order.models.toLocalOrderItemEntity
import com.obdalio.storage.order.models.toLocalOrderItemSurcharge
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LocalOrderDataSourceImpl(
    private val appDatabase: AppDatabase,
    context: CoroutineContext = EmptyCoroutineContext,
) : LocalOrderDataSource, CoroutineScope {
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope's other children.
     */
    override val coroutineContext = context + SupervisorJob()

    private val _itemsList: MutableStateFlow<List<LocalOrderItem>> = MutableStateFlow(listOf())
    override val itemsList: StateFlow<List<LocalOrderItem>> = _itemsList.asStateFlow()

    init {
        // Until the DAO's first emission, itemsList stays empty. collectLatest drops a mapping
        // still in progress when a newer list arrives.
        launch {
            appDatabase.localOrderDao().getItemsFlow().collectLatest { entities ->
                _itemsList.value = entities.map { it.toLocalOrderItem() }
            }
        }
    }

    /**
     * Deleted-flagged rows remain in the cache, so they are filtered out here. A write that was
     * just made may not be visible until the flow emits again.
     */
    override fun findItem(sku: String): LocalOrderItem? = itemsList.value.firstOrNull { !it.deleted && it.sku == sku }

    override suspend fun getItems(): List<LocalOrderItem> = appDatabase.localOrderDao().getItems()
        .asSequence()
        .map { it.toLocalOrderItem() }
        .toList()

    override suspend fun insertItem(item: LocalOrderItem) {
        appDatabase.localOrderDao().insertItem(item.toLocalOrderItemEntity())
    }

    /**
     * The clear and the reinsert share one transaction, and insertItems' own withTransaction joins
     * it, so readers never see the cleared table.
     */
    override suspend fun clearAndInsertItems(items: List<LocalOrderItem>) = appDatabase.withTransaction {
        appDatabase.localOrderDao().clear()
        insertItems(items)
    }

    override suspend fun insertItems(items: List<LocalOrderItem>) {
        appDatabase.withTransaction {
            items.forEach { item ->
                appDatabase.localOrderDao().insertItem(item.toLocalOrderItemEntity())
                // Each surcharge is stored against its parent item's sku.
                item.surcharges.forEach { surcharge ->
                    appDatabase.localOrderDao().insertItemSurcharge(surcharge.toLocalOrderItemSurcharge(item.sku))
                }
            }
        }
    }

    override suspend fun updateItem(item: LocalOrderItem) = appDatabase.withTransaction {
        val dao = appDatabase.localOrderDao()
        val entity = dao.getItem(item.sku)

        // With no row for the sku, the item is inserted as given. With a positive quantity, for
        // example 3 on a deleted row, the row is revived with quantity 3. With zero or less, the
        // row is flagged deleted and keeps its old quantity.
        when {
            entity == null -> dao.insertItem(item.toLocalOrderItemEntity())
            item.quantityAmount > 0 -> dao.updateItem(
                entity.localOrderItem.copy(
                    deleted = false,
                    quantityAmount = item.quantityAmount
                )
            )
            else -> dao.updateItem(entity.localOrderItem.copy(deleted = true))
        }
    }

    override suspend fun removeItem(item: LocalOrderItem) = appDatabase.withTransaction {
        val dao = appDatabase.localOrderDao()
        val entity = dao.getItem(item.sku)
        if (entity != null) {
            dao.updateItem(entity.localOrderItem.copy(deleted = true))
        }
    }

    override suspend fun removeItems(skus: List<String>) = appDatabase.withTransaction {
        // Skus with no row are dropped, and updateItems runs only if at least one row was found.
        val entities = skus.mapNotNull { sku -> appDatabase.localOrderDao().getItem(sku) }
        if (entities.isNotEmpty()) {
            appDatabase.localOrderDao().updateItems(entities.map { it.localOrderItem.copy(deleted = true) })
        }
    }

    // Yields null when there is no item to replace.
    override suspend fun replaceUnavailableProduct(newItem: LocalOrderItem, skuToReplace: String) {
        appDatabase.withTransaction {
            // When skuToReplace has no row, nothing is written, not even newItem.
            appDatabase.localOrderDao().getItem(skuToReplace)?.let { oldEntity ->
                appDatabase.localOrderDao().updateItem(oldEntity.localOrderItem.copy(deleted = true))
                updateItem(newItem)
            }
        }
    }

    override suspend fun insertRetailSetProducts(retailSetProducts: List<LocalOrderItem.Product>) =
        appDatabase.withTransaction {
            // Every product goes through updateItem's insert, revive or delete rules within a
            // single transaction.
            retailSetProducts.forEach { product -> updateItem(product) }
        }

    override suspend fun replaceUnavailableProductWithRetailSet(
        retailSetProducts: List<LocalOrderItem.Product>,
        unavailableSku: String
    ) = appDatabase.withTransaction {
        // The unavailable sku is cleared before the retail set products are merged.
        appDatabase.localOrderDao().clearItem(unavailableSku)
        retailSetProducts.forEach { product -> updateItem(product) }
    }

    override suspend fun clear() = appDatabase.localOrderDao().clear()
}
