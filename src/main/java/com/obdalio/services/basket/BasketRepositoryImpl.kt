/*
 * Keeps a local basket store and a remote syncer in step, and exposes the basket as LiveData for
 * the UI. Local items and cached remote product info are merged by sku into one list of basket
 * items, which is rebuilt whenever either source changes. startMode must run first: it starts the
 * syncer and its event listener, attaches the observers and fetches basket details. cancelMode
 * undoes this by cancelling child jobs and detaching the observers. Most edits write to the local
 * data source and then ask the syncer to sync, while the fire-and-forget ones launch on the
 * repository's own scope.
 */
package com.obdalio.services.basket

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.services.basket.dto.SpendingLimitResponse
import com.obdalio.services.basket.legacy.plusOne
import com.obdalio.services.basket.legacy.plusQuantity
import com.obdalio.services.basket.legacy.withQuantity
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ReplacedItems
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.services.product.models.UnavailableProduct
import com.obdalio.services.product.models.UpdatedItem
import com.obdalio.services.shoppingmode.NoStateData
import com.obdalio.storage.basket.LocalBasketDataSource
import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.storage.basket.getAllProductItems
import com.obdalio.storage.basket.getAllVagueTermItems
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BasketRepositoryImpl(
    private val api: BasketService,
    private val localBasketDataSource: LocalBasketDataSource,
    private val sharedPreferences: JumboSharedPreferences,
    override val shoppingListSyncer: BasketSyncer,
    private val networkErrorsContainer: NetworkErrorsContainer,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    context: CoroutineContext = EmptyCoroutineContext
) : BasketRepository {

    /**
     * The SupervisorJob stops one failing launched child from cancelling its siblings or the
     * scope. cancelMode cancels only the children, so the same scope still works after a later
     * startMode.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    /**
     * Holds price, minimum-order message and item count. It is written through postValue in
     * updateContent, so updates may come from any thread and arrive on the main thread later.
     */
    internal val _content = MutableLiveData<Basket>()

    /**
     * Cached remote info per sku, joined to local products by sku when the merged list is rebuilt.
     */
    internal val remoteProductInfo = MutableLiveData<List<RemoteProductInfo>>()
    private val localBasketItems = localBasketDataSource.observeItems()
    /**
     * Gets a value only after addObservers has registered both sources. Until then the getters
     * that read it return null or 0.
     */
    private val basketItems = MediatorLiveData<List<BasketItem>>()

    override val syncResult: SharedFlow<ShoppingListSyncer.SyncResult> = shoppingListSyncer.syncResult

    /**
     * Both mediator observers ignore their argument and rebuild from the current values of both
     * sources, so a change in either one refreshes the whole list.
     */
    private val localBasketItemsMediatorObserver = Observer<List<LocalBasketItem>> {
        updateBasketItems()
    }
    private val remoteProductInfoMediatorObserver = Observer<List<RemoteProductInfo>> {
        updateBasketItems()
    }

    /**
     * Acts only when some local item needsSync. If every item is deleted, the remote basket is
     * deleted; otherwise a local update sync runs. For example, [A deleted, needsSync] leads to
     * delete. The posted count uses only non-deleted items and keeps the current price and
     * message.
     */
    private val localBasketItemObserver = { basketItems: List<LocalBasketItem> ->
        if (basketItems.any { it.needsSync }) {
            // Sync when any item is left, else delete the basket
            if (basketItems.any { !it.deleted }) {
                shoppingListSyncer.performLocalUpdateSync()
            } else shoppingListSyncer.delete()

            updateContent(_content.value, getBasketItemCount(basketItems.filter { !it.deleted }.toBasketProducts()))
        }
    }
    /**
     * When the session is cleared, the stored basket uuid is dropped and a flush action is
     * launched in this repository's scope.
     */
    private val identityManagerObserver: (EventClearSession) -> Unit =
            { _: EventClearSession ->
                sharedPreferences.basketUuid = null
                launch { IdentityFlushAction(this@BasketRepositoryImpl)() }
            }

    /**
     * Vague terms come first, then products. A null local value yields an empty list rather than
     * keeping the old one.
     */
    private fun updateBasketItems() {
        basketItems.value = localBasketItems.value?.let { localItems ->
            val vagueTerms = localItems.getAllVagueTermItems().map { BasketItem.VagueTerm(it) }
            vagueTerms + localItems.toBasketProducts()
        } ?: emptyList()
    }

    /** Each product with the remote info of the same sku, or null if none is cached. */
    private fun List<LocalBasketItem>.toBasketProducts() = getAllProductItems().map { product ->
        BasketItem.Product(product, remoteProductInfo.value?.firstOrNull { it.sku == product.sku })
    }

    /**
     * The returned StateFlow is a new constant holding NoStateData, and nothing here emits to it
     * again.
     */
    override fun startMode(): StateFlow<NoStateData> {
        initSyncer()
        addObservers()

        retrieveBasketDetails()

        return MutableStateFlow(NoStateData)
    }

    /**
     * Both jobs stay alive and only their children are cancelled. After the observers are removed,
     * the merged list stops updating.
     */
    override fun cancelMode() {
        shoppingListSyncer.coroutineContext.cancelChildren()
        coroutineContext.cancelChildren()
        removeObservers()
    }

    /**
     * The listener runs in the syncer's own scope, so the cancelChildren on the syncer in
     * cancelMode stops it too.
     */
    private fun initSyncer() {
        shoppingListSyncer.startSyncTask()
        shoppingListSyncer.launch { SyncerEventsListener(shoppingListSyncer, this@BasketRepositoryImpl)() }
    }

    private fun addObservers() {
        // This observer is bound to lifecycleOwner (the process lifecycle by default), so it is
        // only active while that owner is started. Null emissions are skipped.
        localBasketItems.observe(lifecycleOwner, Observer { basketItems ->
            if (basketItems != null) {
                localBasketItemObserver(basketItems)
            }
        })

        basketItems.addSource(localBasketItems, localBasketItemsMediatorObserver)
        basketItems.addSource(remoteProductInfo, remoteProductInfoMediatorObserver)

        networkErrorsContainer.onSessionCleared.addObserver(identityManagerObserver)
    }

    private fun removeObservers() {
        // Removes every observer of the local items registered with this owner, not only the one
        // added in addObservers.
        localBasketItems.removeObservers(lifecycleOwner)

        basketItems.removeSource(localBasketItems)
        basketItems.removeSource(remoteProductInfo)

        networkErrorsContainer.onSessionCleared.removeObserver(identityManagerObserver)
    }

    override suspend fun retrieveDetails() {
        retrieveBasketDetails()
    }

    /**
     * Copies price and message from currentContent, which are null when it is absent. With no
     * count given it falls back to numberOfItems from the current merged list. For example,
     * updateContent() posts a basket with null price and the current item count.
     */
    internal fun updateContent(currentContent: Basket? = null, count: Int? = null) {
        _content.postValue(
            Basket(
                totalPrice = currentContent?.totalPrice,
                movMessage = currentContent?.movMessage,
                count = count ?: numberOfItems
            )
        )
    }

    override fun observeBasketItems(): LiveData<List<BasketItem>> {
        // Each call returns a new mapped LiveData that hides deleted items.
        return basketItems.map { items -> items.filter { !it.localData.deleted } }
    }

    override fun observeBasketInfo(): LiveData<Basket> {
        return _content
    }

    override fun observeBasketLineCount(): LiveData<Int> {
        // distinctUntilChanged keeps observers from being notified when an edit leaves the line
        // count the same.
        return observeBasketItems().map { items -> items.size }.distinctUntilChanged()
    }

    override fun observeItemCount(): LiveData<Int> {
        return observeBasketItems().map(::getBasketItemCount).distinctUntilChanged()
    }

    /**
     * Counts units, not lines. A product counts when its remote info or availability is unknown,
     * or when it is available. A gram item counts as 1; any other item counts quantityAmount
     * divided by stepSize as an integer, so 6 with step 2 gives 3 and 5 with step 2 gives 2.
     * Unavailable products and vague terms count 0.
     */
    private fun getBasketItemCount(list: List<BasketItem>): Int {
        return list.sumOf {
            when (it) {
                is BasketItem.Product -> {
                    val remoteData = it.remoteData
                    val availability = remoteData?.availability
                    if (remoteData == null || availability == null || availability.isAvailable) {
                        when (it.localData.quantityType) {
                            // Default to 1 and nothing else for gram items
                            QuantityType.GRAMS -> 1
                            else -> it.localData.quantityAmount / it.localData.quantityOption.stepSize
                        }
                    } else 0
                }
                else -> 0
            }
        }
    }

    override fun observeIsSyncing(): LiveData<Boolean> {
        return shoppingListSyncer.isSyncing()
    }

    override suspend fun replaceVagueTermWithProduct(
        localBasketProduct: LocalBasketItem.Product,
        title: String
    ) {
        // Each replace operation follows the same order: rewrite the local store first, then have
        // the syncer push the replacement.
        localBasketDataSource.replaceVagueTermWithProduct(localBasketProduct, title)
        shoppingListSyncer.replaceSync()
    }

    override suspend fun replaceVagueTermWithRetailSet(
        vagueTerm: String,
        retailSetProducts: List<ProductListItem>
    ) {
        val products = getBasketProducts(retailSetProducts)

        localBasketDataSource.replaceVagueTermWithRetailSet(products, vagueTerm)
        shoppingListSyncer.replaceSync()
    }

    /**
     * Returns null when the new product has the same sku as the old one, or when the old one is
     * not in the basket. If the new product is already in the basket, that line is reused. With
     * equal quantity types the amounts are summed, so 3 plus an existing 2 gives 5; otherwise
     * plusOne is applied. previousNewListItemAmount is null when the new product was not already
     * present.
     */
    override suspend fun updateAndRemoveUnavailableProduct(
        newProductListItem: ProductListItem,
        skuToReplace: String
    ): ReplacedItems? {
        if (skuToReplace == newProductListItem.id) return null

        val newLocalBasketItem = newProductListItem.toLocalBasketItem()
        val oldItem = findItem(skuToReplace) ?: return null
        val existingItem = findItem(newLocalBasketItem.sku)
        val newItem = existingItem ?: newLocalBasketItem


        val updatedItem = if (oldItem.quantityType == newItem.quantityType) {
            newItem.withQuantity(newItem.quantityAmount + oldItem.quantityAmount)
        } else {
            newItem.plusOne()
        }

        localBasketDataSource.replaceUnavailableProduct(updatedItem, skuToReplace)
        shoppingListSyncer.replaceSync()

        return ReplacedItems(
            replacedListItem = oldItem,
            replacedListItemAmount = oldItem.quantityAmount,
            newListItem = updatedItem,
            previousNewListItemAmount = existingItem?.quantityAmount
        )
    }

    override suspend fun updateAndRemoveUnavailableProduct(
        localBasketProduct: LocalBasketItem.Product,
        skuToReplace: String
    ) {
        localBasketDataSource.replaceUnavailableProduct(localBasketProduct, skuToReplace)
        shoppingListSyncer.replaceSync()
    }

    override suspend fun replaceUnavailableProductWithRetailSet(
        unavailableSku: String,
        retailSetProducts: List<ProductListItem>
    ) {
        val products = getBasketProducts(retailSetProducts)

        localBasketDataSource.replaceUnavailableProductWithRetailSet(products, unavailableSku)
        shoppingListSyncer.replaceSync()
    }

    override suspend fun removeVagueTermsAndUnavailableProducts() {
        // Without cached remote info, an empty sku list is passed to the data source.
        val unavailableProducts =
                remoteProductInfo.value?.filter { !it.availability.isAvailable }?.map { it.sku }

        localBasketDataSource.removeVagueTermsAndUnavailableProducts(unavailableProducts.orEmpty())
    }

    override fun insertVagueTerm(title: String) {
        launch {
            // A new vague term has a null uuid. The insert is launched, so this returns before it
            // is stored.
            localBasketDataSource.insertVagueTerm(
                LocalBasketItem.VagueTerm(
                    uuid = null,
                    title = title
                )
            )
        }
    }

    override fun upsertBasketItems(products: List<LocalBasketItem.Product>) {
        launch { localBasketDataSource.insertItems(products) }
    }

    override suspend fun insertRetailSetProducts(retailSetProducts: List<ProductListItem>) {
        localBasketDataSource.insertRetailSetProducts(getBasketProducts(retailSetProducts))
    }

    override fun clear() {
        launch { localBasketDataSource.clear() }
    }

    override suspend fun unclear(): List<String> {
        return localBasketDataSource.unclear()
    }

    override fun forceSync(verifyIfNeeded: Boolean, ignoreFirstOrphan: Boolean) {
        shoppingListSyncer.forceSync(verifyIfNeeded, ignoreFirstOrphan)
    }

    override suspend fun flushLocalBasket() {
        localBasketDataSource.flushAll()
    }

    /**
     * The local store is flushed first, then the syncer deletes the remote basket.
     */
    override suspend fun flushLocalAndRemoteBasket() {
        localBasketDataSource.flushAll()
        shoppingListSyncer.delete()
    }

    override fun retrieveBasketDetails() {
        shoppingListSyncer.retrieveBasketDetails()
    }

    override fun switchOnNormalMode(locked: Boolean) {
        shoppingListSyncer.mode.value = BasketSyncer.Mode.NormalMode(locked)
    }

    override fun switchOnRetrieverMode() {
        shoppingListSyncer.mode.value = BasketSyncer.Mode.RetrieverMode
    }

    /**
     * Reads the locked flag of the syncer's current mode; a locked mode blocks switching.
     */
    override val isModeSwitchPossible: Boolean get() {
        return !shoppingListSyncer.mode.value.locked
    }

    override fun findItem(sku: String): LocalBasketItem.Product? {
        // Reads the latest observed local value, so it returns null before the first emission.
        // Deleted items are skipped.
        return localBasketItems.value?.filterIsInstance<LocalBasketItem.Product>()
            ?.firstOrNull { !it.deleted && it.sku == sku }
    }

    override fun findVagueTerm(title: String): LocalBasketItem.VagueTerm? {
        return localBasketItems.value?.filterIsInstance<LocalBasketItem.VagueTerm>()
            ?.firstOrNull { !it.deleted && it.title.equals(title, ignoreCase = true) }
    }

    override suspend fun updateVagueTerm(oldTitle: String, newTitle: String) {
        localBasketDataSource.updateVagueTerm(oldTitle, newTitle)
        shoppingListSyncer.replaceSync()
    }

    override val numberOfLines: Int get() {
        // Counts lines, vague terms included, whereas numberOfItems counts units.
        return basketItems.value?.count { !it.localData.deleted } ?: 0
    }

    override val numberOfItems: Int get() {
        return getBasketItemCount(basketItems.value?.filter { !it.localData.deleted } ?: listOf())
    }

    override suspend fun updateProduct(product: LocalBasketItem.Product) {
        updateItem(product)
    }

    override fun checkEnoughSpaceAvailable(amount: Int): Boolean {
        // True when the new lines fit in the remaining room. If maximumItemCount were 100 with 98
        // lines, 2 would fit and 3 would not.
        return amount <= maximumItemCount - numberOfLines
    }

    override val currentProducts: List<BasketItem.Product>? get() {
        return basketItems.value?.filterIsInstance<BasketItem.Product>()
            ?.filter { !it.localData.deleted }
    }

    override val currentVagueTerms: List<BasketItem.VagueTerm>? get() {
        return basketItems.value?.filterIsInstance<BasketItem.VagueTerm>()
            ?.filter { !it.localData.deleted }
    }

    /**
     * A product is listed when it is marked unavailable, or when its quantity exceeds stockLimit
     * (quantity 5 against limit 4). Products without remote info are never listed.
     */
    override val unavailableProducts: List<UnavailableProduct> get() {
        return currentProducts?.filter {
            val availability = it.remoteData?.availability
            val stockLimit = availability?.stockLimit
            return@filter (availability != null && !availability.isAvailable) || (stockLimit != null && it.localData.quantityAmount > stockLimit)
        }?.map {
            UnavailableProduct(it.localData.sku, it.localData.primaryImageUrl)
        } ?: emptyList()
    }

    override fun hasUnavailableProducts(): Boolean {
        return unavailableProducts.isNotEmpty()
    }

    // Updates the basket items with newly fetched availability.
    override fun updateUnavailableProducts(productsAvailability: Map<String, Availability>) {
        // Returns without change until the merged list has a value. Only the first product per sku
        // is updated, and one with null remoteData stays null. The new availability is not written
        // to remoteProductInfo, so the next rebuild from the sources drops it. setValue needs the
        // main thread.
        val mutableListOfBasketItems = basketItems.value?.toMutableList() ?: return

        for (availability in productsAvailability) {
            val productIndex = mutableListOfBasketItems
                .filterIsInstance<BasketItem.Product>()
                .firstOrNull { it.localData.sku == availability.key }

            if (productIndex != null) {
                val updatedProduct = productIndex.copy(
                    remoteData = productIndex.remoteData?.copy(availability = availability.value)
                )

                mutableListOfBasketItems[mutableListOfBasketItems.indexOf(productIndex)] =
                    updatedProduct
            }
        }

        basketItems.value = mutableListOfBasketItems.toList()
    }

    override fun hasVagueTerms(): Boolean {
        return basketItems.value?.filterIsInstance<BasketItem.VagueTerm>()
            ?.filter { !it.localData.deleted }
            ?.isNotEmpty() ?: false
    }

    override fun removeProduct(sku: String) {
        launch { localBasketDataSource.removeProduct(sku) }
    }

    override suspend fun removeProducts(skus: List<String>) {
        localBasketDataSource.removeProducts(skus)
        // After a bulk removal the syncer is forced to sync with both flags set.
        shoppingListSyncer.forceSync(true, true)
    }

    override fun markBasketItem(sku: String, marked: Boolean) {
        launch { localBasketDataSource.markItem(sku, marked) }
    }

    override fun removeMarkedBasketItems() {
        launch { localBasketDataSource.removeMarkedBasketItems() }
    }

    override val basketInfo get() = _content.value

    override fun removeAllProducts() {
        launch {
            localBasketDataSource.removeAllProducts()
        }
    }

    override fun removeVagueTerm(title: String) {
        launch {
            localBasketDataSource.removeVagueTerm(title)
        }
    }

    override suspend fun updateItem(
        product: ProductListItem,
        quantity: Quantity
    ): UpdatedItem {
        return updateItem(product.toLocalBasketItem(quantity.value))
    }

    @Throws(BasketException::class)
    override suspend fun updateItem(shoppingListItem: ShoppingListItem): UpdatedItem {
        updateRemoteProductInfo(shoppingListItem.sku)

        var oldQuantity: Int? = null

        if (shoppingListItem is LocalBasketItem.Product) {
            oldQuantity = findItem(shoppingListItem.sku)?.quantityAmount

            if (oldQuantity == null && !checkEnoughSpaceAvailable(1)) {
                throw BasketException(IceException.IceExceptionType.CLIENT, 1)
            }

            localBasketDataSource.updateQuantity(shoppingListItem)

        } else if (shoppingListItem is LocalBasketItem.VagueTerm) {
            localBasketDataSource.insertVagueTerm(shoppingListItem)
        }

        return UpdatedItem(shoppingListItem, oldQuantity)
    }

    /**
     * The matching entry moves to the end of the list with prices set to null. With no cache yet
     * an empty list is posted. Because postValue is asynchronous, the rebuild happens later.
     */
    private fun updateRemoteProductInfo(sku: String) {
        val remoteRetailItems = remoteProductInfo.value

        val updatedListOfRemoteProductInfo = if (remoteRetailItems != null) {
            val mutableList = remoteRetailItems.toMutableList()
            val remoteProduct = mutableList.firstOrNull { it.sku == sku }
            if (remoteProduct != null) {
                mutableList.remove(remoteProduct)
                // Reset the cached info of the changed product
                mutableList.add(remoteProduct.copy(prices = null))
            }

            mutableList
        } else {
            emptyList()
        }

        remoteProductInfo.postValue(updatedListOfRemoteProductInfo)
    }

    override suspend fun getSpendingLimit(): CallResult<SpendingLimitResponse> {
        return api.getSpendingLimit().awaitBodyResult()
    }

    override suspend fun restoreBasket() {
        // Local items are restored before mergeSync, so the merge sees them.
        localBasketDataSource.restoreItems()
        shoppingListSyncer.mergeSync()
    }

    override fun mergeAndRetrieveBasket() {
        // The check counts deleted items too, so a basket holding only deleted items still merges.
        if (localBasketItems.value?.isNotEmpty() == true) {
            shoppingListSyncer.mergeSync()
        } else {
            shoppingListSyncer.retrieveBasketDetails()
        }
    }

    /**
     * Each product adds its bundle quantity to the existing basket line, or to a new line when the
     * sku is absent. The local list shadows the basketItems field.
     */
    private fun getBasketProducts(retailSetProducts: List<ProductListItem>): List<LocalBasketItem.Product> {
        val basketItems = retailSetProducts.map { retailSetProduct ->
            val basketProduct = findItem(retailSetProduct.id)
                ?: retailSetProduct.toLocalBasketItem()

            basketProduct.plusQuantity(retailSetProduct.bundleProductQuantity)
        }

        return basketItems.getAllProductItems()
    }

    /**
     * Sums raw quantityAmount of non-deleted local items without dividing by step size or skipping
     * unavailable ones. A 500 gram line adds 500 here but only 1 to numberOfItems.
     */
    override suspend fun getNumberOfProductsInBasket(): Int {
        return localBasketItems.value?.filter { !it.deleted }
            ?.sumOf { it.quantityAmount } ?: 0
    }

}
