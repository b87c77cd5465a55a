/*
 * Keeps the basket in the Room database as product rows keyed by sku and vague-term rows keyed by
 * title, each carrying dirty, deleted, marked and server uuid flags. User edits upsert rows or
 * soft-delete them and set dirty so a later sync can send them. refresh merges a fetched basket
 * without overwriting dirty or deleted lines; updateSyncedItems then stamps server uuids, clears
 * the flags and hard-deletes what is gone. Most multi-step writes run inside
 * appDatabase.withTransaction, and several public methods reuse the private helpers within that
 * transaction. The in-memory clearedItemUids list remembers the last soft-deleted rows so unclear
 * can undo a clear or a single removal.
 */
package com.obdalio.storage.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.room.withTransaction
import com.obdalio.storage.AppDatabase
import com.obdalio.storage.instorebasket.InStoreBasketDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalBasketDataSourceImpl(
    internal val appDatabase: AppDatabase,
    private val inStoreBasketDataSource: InStoreBasketDataSource,
) : LocalBasketDataSource {

    /**
     * Always null for this local source.
     */
    override val uuid: String?
        get() = null

    /**
     * Uids of the rows most recently soft-deleted by clear, removeVagueTerm,
     * removeVagueTermIfNeeded or a single product removal. Each such call replaces the list rather
     * than adding to it. Bulk removals leave it alone. It is held only in memory, and unclear
     * empties it.
     */
    private var clearedItemUids: List<Int> = emptyList()

    // Refreshes the local basket with the given items.
    override suspend fun refresh(items: List<LocalBasketItem>) = withContext(Dispatchers.Default) {
        // Vague terms go first so that the marking step at the end can find terms just inserted.
        // Everything runs in one transaction, so a failure part-way rolls the whole merge back.
        appDatabase.withTransaction {
            updateVagueTerms(items.getAllVagueTermItems())
            items.getAllProductItems().forEach { refreshProduct(it) }
            // This only ever sets marked to true. Lines the fetched basket leaves unmarked keep
            // their stored marked state.
            markItemsIfNeeded(items.filter { it.marked })
        }
    }

    /**
     * A fetched line is stored as synced, unless the line was changed here (dirty) or removed while the basket was
     * being fetched: that change stays for the next sync to send. A stored line keeps the fetched line's surcharges.
     */
    private suspend fun refreshProduct(product: LocalBasketItem.Product) {
        // stored also supplies the existing surcharge rows, which the loop below uses to choose
        // between insert and update.
        val stored = appDatabase.basketDao().getProduct(product.sku)
        val existing = stored?.localBasketItemEntity
        val uid = when {
            existing == null -> appDatabase.basketDao().insertItem(product.toLocalBasketItemEntity()).toInt()
            // Returning here also skips the surcharge loop, so a dirty or deleted line keeps its
            // old surcharges.
            existing.dirty || existing.deleted -> return
            else -> existing.uid.also {
                // Only uuid and quantity come from the fetched line. On this branch dirty and
                // deleted are both false and stay so, and marked keeps its stored value.
                appDatabase.basketDao().updateItem(
                    existing.copy(uuid = product.uuid, quantityType = product.quantityType, quantityAmount = product.quantityAmount)
                )
            }
        }
        for (surcharge in product.surcharges) {
            val row = surcharge.toLocalBasketItemSurcharge(uid)
            // Surcharges are matched by type. With a stored row of type X and id 5, a fetched type
            // X row is written as an update with id 5. Stored types absent from the fetch are left
            // untouched. For a new line stored is null, so every row is inserted.
            val old = stored?.surcharges?.firstOrNull { it.type == row.type }
            if (old == null) appDatabase.basketDao().insertItemSurcharge(row) else appDatabase.basketDao().updateItemSurcharge(row.copy(id = old.id))
        }
    }

    /**
     * Marks all given products and vague terms as marked.
     */
    internal suspend fun markItemsIfNeeded(markedItems: List<LocalBasketItem>) {
        if (markedItems.isEmpty()) return

        // Each marking is its own lookup and update. A sku or title with no stored row is silently
        // skipped.
        markedItems.getAllProductItems().forEach { markProduct(sku = it.sku, marked = true) }
        markedItems.getAllVagueTermItems().forEach { markVagueTerm(title = it.title, marked = true) }
    }

    /**
     * distinctUntilChanged drops emissions whose mapped list equals the previous one, so writes
     * that change nothing visible do not re-notify observers.
     */
    override fun observeItems(): LiveData<List<LocalBasketItem>> =
        appDatabase.basketDao()
            .observeItems()
            .map { items -> items.map { it.toLocalBasketItem() } }
            .distinctUntilChanged()

    /**
     * Rows come back with their deleted flag set as stored, and callers such as clear and
     * deleteBasketItemEntities filter on it.
     */
    override suspend fun getItems() =
        appDatabase
            .basketDao()
            .getItems()
            .map { it.toLocalBasketItem() }

    override suspend fun updateQuantity(localBasketProduct: LocalBasketItem.Product) {
        // A stored line set to zero is soft-deleted and recorded for unclear. A sku not yet stored
        // is inserted as a new dirty line.
        updateProductQuantity(localBasketProduct)
    }

    override suspend fun insertItems(localBasketItems: List<LocalBasketItem>) {
        // Products and vague terms are written in one transaction. Each product follows the same
        // upsert-or-remove rules as updateQuantity.
        appDatabase.withTransaction {
            localBasketItems.getAllProductItems().forEach { updateProductQuantity(it) }
            localBasketItems.getAllVagueTermItems().forEach { insertVagueTerm(it) }
        }
    }

    internal suspend fun updateVagueTerms(items: List<LocalBasketItem.VagueTerm>) {
        val basketDao = appDatabase.basketDao()

        // Example: stored terms are milk (clean) and eggs (dirty), and the incoming list is bread.
        // Milk is hard-cleared, eggs stays, and bread is inserted.
        val localVagueTerms = basketDao.getAllVagueTerms().map { it.localBasketItemEntity }
        val vagueTerms = localVagueTerms.map { it.title }.toSet()
        // Local titles missing from the incoming list are hard-cleared, not soft-deleted, so
        // unclear() cannot bring them back. A term added here while the basket was fetched (dirty) stays.
        val vagueTermsToClear =
            (localVagueTerms.filter { !it.dirty }.map { it.title }.toSet() - items.map { it.title })
                .toList() // Difference retains all items of vagueTerms that are not present in title

        if (vagueTermsToClear.isNotEmpty()) basketDao.clearVagueTerms(vagueTermsToClear)

        // Incoming titles are compared against every stored title, dirty or not, so a title
        // already present is not inserted again. New terms go through insertVagueTerm, so they are
        // stored dirty and also passed to inStoreBasketDataSource.
        val vagueTermsToInsert = items.map { it.title }.toSet() - vagueTerms
        vagueTermsToInsert.forEach { insertVagueTerm(LocalBasketItem.VagueTerm(null, it)) }
    }

    override suspend fun removeProduct(sku: String) {
        // This is a soft delete only: the row stays until a sync hard-deletes it. Its uid replaces
        // clearedItemUids so unclear can restore it.
        removeProductBySku(sku)
    }

    override suspend fun insertVagueTerm(vagueTerm: LocalBasketItem.VagueTerm) {
        appDatabase.withTransaction {
            val basketDao = appDatabase.basketDao()
            // An existing title is left as is, so repeated inserts do not duplicate the row. A new
            // row is dirty so the next sync sends it.
            if (basketDao.getVagueTerm(vagueTerm.title) == null) {
                basketDao.insertItem(vagueTerm.toLocalBasketItemEntity().copy(dirty = true))
            }
            // This runs whether or not a row was inserted.
            inStoreBasketDataSource.insertPlanoCategoryVagueTerm(vagueTerm.title)
        }
    }

    override suspend fun replaceVagueTermWithProduct(
        product: LocalBasketItem.Product,
        vagueTerm: String
    ) {
        appDatabase.withTransaction {
            val basketDao = appDatabase.basketDao()
            // If no term has this title, the transaction ends without touching the product.
            val vagueTermToReplace = basketDao.getVagueTerm(vagueTerm) ?: return@withTransaction

            // The term is hard-cleared rather than soft-deleted, so unclear cannot restore it.
            basketDao.clearVagueTerm(vagueTermToReplace.localBasketItemEntity.title)
            // The replacing product inherits the term's marked state: a ticked-off term yields a
            // ticked-off product.
            val newItemIsMarked = vagueTermToReplace.localBasketItemEntity.marked
            updateReplacerProduct(
                localBasketProduct = product,
                marked = newItemIsMarked
            )
        }
    }

    override suspend fun replaceVagueTermWithRetailSet(
        retailSetProducts: List<LocalBasketItem.Product>,
        vagueTerm: String
    ) {
        appDatabase.withTransaction {
            // The term is cleared by title without first checking that it exists. The set products
            // keep their own marked state. Each goes through updateProductQuantity, so a zero
            // quantity removes it.
            appDatabase.basketDao().clearVagueTerm(vagueTerm)
            for (product in retailSetProducts) {
                updateProductQuantity(product)
            }
        }
    }

    override suspend fun replaceUnavailableProductWithRetailSet(
        retailSetProducts: List<LocalBasketItem.Product>,
        unavailableSku: String
    ) {
        appDatabase.withTransaction {
            // The unavailable line is hard-cleared, then each set product is upserted as in
            // updateProductQuantity.
            appDatabase.basketDao().clearProduct(unavailableSku)
            for (product in retailSetProducts) {
                updateProductQuantity(product)
            }
        }
    }

    override suspend fun replaceUnavailableProduct(
        localBasketProduct: LocalBasketItem.Product,
        unavailableSku: String
    ) {
        appDatabase.withTransaction {
            val basketDao = appDatabase.basketDao()

            // A missing sku aborts before clearing, so a replacement is only added for a line that
            // exists.
            val oldProduct = basketDao.getProduct(unavailableSku) ?: return@withTransaction
            basketDao.clearProduct(unavailableSku)
            // The old line's marked state carries over to the replacement.
            updateReplacerProduct(
                localBasketProduct = localBasketProduct,
                marked = oldProduct.localBasketItemEntity.marked
            )
        }
    }

    override suspend fun insertRetailSetProducts(
        retailSetProducts: List<LocalBasketItem.Product>
    ) {
        appDatabase.withTransaction {
            // Each product is upserted, or soft-deleted at zero quantity, through
            // updateProductQuantity.
            retailSetProducts.forEach { updateProductQuantity(it) }
        }
    }

    override suspend fun removeProducts(skus: List<String>) {
        appDatabase.withTransaction {
            // Skus with no stored row are simply absent from the result. These soft deletes do not
            // touch clearedItemUids, so unclear cannot undo them.
            val retrievedEntities =
                appDatabase.basketDao().getProducts(skus).map { it.localBasketItemEntity }
            val updatedEntities = retrievedEntities.map { it.copy(deleted = true) }
            appDatabase.basketDao().updateItems(updatedEntities)
        }
    }

    override suspend fun removeAllProducts() {
        appDatabase.withTransaction {
            // This applies the same soft delete to every product. Vague terms are untouched, and
            // clearedItemUids is not updated.
            val retrievedEntities =
                appDatabase.basketDao().getAllProducts().map { it.localBasketItemEntity }
            val updatedEntities = retrievedEntities.map { it.copy(deleted = true) }
            appDatabase.basketDao().updateItems(updatedEntities)
        }
    }

    override suspend fun markItem(identifier: String, marked: Boolean) {
        appDatabase.withTransaction {
            // The identifier is tried as a sku first and only then as a vague-term title. So a
            // term whose title equals a stored sku cannot be marked here.
            val success = markProduct(sku = identifier, marked = marked) != null
            if (!success) {
                markVagueTerm(title = identifier, marked = marked)
            }
        }
    }

    // Returns null when no product with the given sku exists.
    private suspend fun markProduct(sku: String, marked: Boolean): Unit? {
        val product = appDatabase.basketDao().getProduct(sku) ?: return null
        appDatabase.basketDao().updateItem(product.localBasketItemEntity.copy(marked = marked))
        // A non-null result tells markItem the sku matched, so it skips the vague-term lookup.
        return Unit
    }

    private suspend fun markVagueTerm(title: String, marked: Boolean) {
        // Does nothing when no term has this title.
        appDatabase.basketDao()
            .getVagueTerm(title)
            ?.let { it.localBasketItemEntity.copy(marked = marked) }
            ?.let { appDatabase.basketDao().updateItem(it) }
    }

    override suspend fun removeMarkedBasketItems() {
        appDatabase.withTransaction {
            // Whatever rows getMarkedItems returns are soft-deleted. clearedItemUids is not
            // updated, so unclear does not restore them.
            val markedItems = appDatabase.basketDao().getMarkedItems()
            val updatedEntities = markedItems.map {
                it.localBasketItemEntity.copy(deleted = true)
            }

            appDatabase.basketDao().updateItems(updatedEntities)
        }
    }

    override suspend fun removeVagueTerm(title: String) {
        appDatabase.withTransaction {
            appDatabase
                .basketDao()
                .getVagueTerm(title)
                ?.localBasketItemEntity
                ?.let {
                    // This replaces the undo list rather than appending to it, so unclear restores
                    // only this term.
                    clearedItemUids = arrayListOf(it.uid)
                    it.copy(deleted = true)
                }
                ?.let { appDatabase.basketDao().updateItem(it) }
        }
    }

    override suspend fun removeVagueTermsAndUnavailableProducts(skusToDelete: List<String>) {
        appDatabase.withTransaction {
            // Every stored vague term is soft-deleted, not just some of them.
            val vagueTerms = appDatabase
                .basketDao()
                .getAllVagueTerms()
                .map { it.localBasketItemEntity.copy(deleted = true) }

            if (vagueTerms.isNotEmpty()) {
                appDatabase
                    .basketDao()
                    .updateItems(vagueTerms)
            }

            if (skusToDelete.isNotEmpty()) {
                // removeProducts opens its own withTransaction, nested inside this one.
                removeProducts(skusToDelete)
            }
        }
    }

    override suspend fun flushAll() {
        // Removes rows without a transaction and leaves clearedItemUids as it was.
        appDatabase.basketDao().clear()
    }

    override suspend fun clear() {
        appDatabase.withTransaction {
            // Already soft-deleted rows are skipped, so the undo list holds only what this call
            // removed. Example: rows with uids 1, 2 (deleted) and 3 give clearedItemUids = [1, 3].
            val deletableItems = appDatabase.basketDao().getItems().filterNot { it.localBasketItemEntity.deleted }

            clearedItemUids = deletableItems.map { it.localBasketItemEntity.uid }
            deletableItems
                .map { it.localBasketItemEntity.copy(deleted = true) }
                .also { appDatabase.basketDao().updateItems(it) }
        }
    }

    override suspend fun unclear(): List<String> {
        val basketDao = appDatabase.basketDao()
        // This runs outside a transaction. The returned skus are looked up from the same uid list
        // that was just undeleted.
        basketDao.undeleteItems(clearedItemUids)
        val result = basketDao.getSkusForUids(clearedItemUids)
        // The list is emptied so a second unclear call passes an empty list.
        clearedItemUids = emptyList()
        return result
    }

    override suspend fun updateVagueTerm(oldId: String, newId: String) {
        appDatabase.withTransaction {
            // The old title is soft-deleted and recorded for unclear, then the new title is
            // inserted as a dirty term. Both steps commit together.
            removeVagueTerm(oldId)
            insertVagueTerm(LocalBasketItem.VagueTerm(null, newId))
        }
    }

    private suspend fun removeVagueTermIfNeeded(title: String) {
        val basketDao = appDatabase.basketDao()
        // Works like removeVagueTerm but without its own transaction. A missing title leaves
        // clearedItemUids unchanged.
        val vagueTerm = basketDao.getVagueTerm(title) ?: return
        clearedItemUids = arrayListOf(vagueTerm.localBasketItemEntity.uid)
        basketDao.updateItem(vagueTerm.localBasketItemEntity.copy(deleted = true))
    }

    override suspend fun restoreItems() {
        // Called with no uids, unlike unclear, and leaves clearedItemUids untouched.
        appDatabase.basketDao().undeleteItems()
    }

    override suspend fun updateSyncedItems(
        vagueTerms: List<LocalBasketItem.VagueTerm.BasicInfo>,
        products: List<LocalBasketItem.Product.BasicInfo>
    ) {
        appDatabase.withTransaction {
            // Updating first is required. Rows the server confirmed get a uuid and lose dirty and
            // deleted here, so the delete pass that follows keeps them.
            updateBasketItemEntities(itemsToUpdate = getItemsToUpdate(vagueTerms, products))
            deleteBasketItemEntities()
        }
    }

    private suspend fun updateBasketItemEntities(
        itemsToUpdate: List<LocalBasketItemWithSurcharges>
    ) {
        // Skips the DAO call when nothing matched.
        if (itemsToUpdate.isNotEmpty()) {
            appDatabase.basketDao().updateItems(itemsToUpdate.map { it.localBasketItemEntity })
        }
    }

    private suspend fun getItemsToUpdate(
        vagueTerms: List<LocalBasketItem.VagueTerm.BasicInfo>,
        products: List<LocalBasketItem.Product.BasicInfo>
    ): List<LocalBasketItemWithSurcharges> {
        val itemsToUpdate = mutableListOf<LocalBasketItemWithSurcharges>()

        // Lines the server returned are looked up locally by sku, and in the next loop by title;
        // any without a stored row are skipped. Each match gets the server uuid with dirty and
        // deleted cleared. Surcharges pass through unchanged.
        for (product in products) {
            appDatabase
                .basketDao()
                .getProduct(product.sku)
                ?.let {
                    it.copy(
                        localBasketItemEntity = it.localBasketItemEntity.copy(
                            uuid = product.uuid,
                            dirty = false,
                            deleted = false
                        )
                    )
                }
                ?.let(itemsToUpdate::add)
        }

        for (vagueTerm in vagueTerms) {
            appDatabase
                .basketDao()
                .getVagueTerm(vagueTerm.title)
                ?.let {
                    it.copy(
                        localBasketItemEntity = it.localBasketItemEntity.copy(
                            uuid = vagueTerm.uuid,
                            dirty = false,
                            deleted = false
                        )
                    )
                }
                ?.let(itemsToUpdate::add)
        }

        return itemsToUpdate
    }

    // Clears items that are deleted or have no uuid.
    private suspend fun deleteBasketItemEntities() {
        // Hard delete. A row goes if it is soft-deleted or never received a server uuid, unless it was added
        // (dirty) after the synced request left: the next sync sends it. Its uid may still sit in
        // clearedItemUids, but the row itself is gone.
        val itemsToDelete = getItems().filter { it.deleted || (it.uuid == null && !it.dirty) }
        if (itemsToDelete.isEmpty()) return

        // Products are cleared by sku and vague terms by title, one DAO call per item.
        itemsToDelete.apply {
            getAllProductItems().forEach { appDatabase.basketDao().clearProduct(it.sku) }
            getAllVagueTermItems().forEach { appDatabase.basketDao().clearVagueTerm(it.title) }
        }
    }

    // Like updateProductQuantity, but applies the given marked state and never removes the product
    private suspend fun updateReplacerProduct(
        localBasketProduct: LocalBasketItem.Product,
        marked: Boolean
    ) {
        val existingBasketItem =
            appDatabase.basketDao().getProduct(localBasketProduct.sku)?.localBasketItemEntity

        if (existingBasketItem == null) {
            // A new replacement row is stored dirty with the inherited marked state.
            appDatabase.withTransaction {
                appDatabase.basketDao().insertItem(
                    localBasketProduct.toLocalBasketItemEntity().copy(dirty = true, marked = marked)
                )
            }
            return
        }

        // An existing row takes the incoming quantity and deleted flag, so a replacer product that
        // arrives deleted stays deleted. Its uuid is left as stored.
        existingBasketItem
            .copy(
                dirty = true,
                quantityType = localBasketProduct.quantityType,
                quantityAmount = localBasketProduct.quantityAmount,
                deleted = localBasketProduct.deleted,
                marked = marked
            )
            .let { appDatabase.basketDao().updateItem(it) }
    }

    internal suspend fun updateProductQuantity(
        localBasketProduct: LocalBasketItem.Product,
    ) {
        val existingBasketItem =
            appDatabase.basketDao().getProduct(localBasketProduct.sku)?.localBasketItemEntity

        // A sku not yet stored is inserted dirty with whatever quantity it carries. The zero check
        // below applies only to stored lines.
        if (existingBasketItem == null) {
            appDatabase.withTransaction {
                appDatabase.basketDao().insertItem(
                    localBasketProduct.toLocalBasketItemEntity().copy(dirty = true)
                )
            }
            return
        }

        // Zero on a stored line means removal: the line is soft-deleted and recorded for unclear
        // instead of being updated. Example: sku A stored at 3 and set to 0 becomes deleted, with
        // quantity 3 kept.
        if (localBasketProduct.quantityAmount == 0) {
            removeProductBySku(localBasketProduct.sku)
            return
        }

        // Setting dirty makes the next sync send the change, and refresh skips this line until
        // then.
        existingBasketItem
            .copy(
                dirty = true,
                quantityType = localBasketProduct.quantityType,
                quantityAmount = localBasketProduct.quantityAmount,
                deleted = localBasketProduct.deleted
            )
            .let { appDatabase.basketDao().updateItem(it) }
    }

    /**
     * Does nothing for an unknown sku, leaving clearedItemUids unchanged.
     */
    private suspend fun removeProductBySku(sku: String) {
        appDatabase.basketDao()
            .getProduct(sku)
            ?.localBasketItemEntity
            ?.let {
                clearedItemUids = arrayListOf(it.uid)
                it.copy(deleted = true)
            }
            ?.let { appDatabase.basketDao().updateItem(it) }
    }
}
