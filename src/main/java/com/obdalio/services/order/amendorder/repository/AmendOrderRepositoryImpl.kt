/*
 * Keeps a local, editable copy of an existing order's items and reprices it on the server,
 * publishing each result as an OrderResponse. Edits are written to LocalOrderDataSource first.
 * Most edits then go through shoppingListSyncer.sendRequest, whose lambda runs performRetrieval.
 * performRetrieval sends the non-deleted items as price lines, stores the returned order and
 * writes the server's item list back locally. The first retrieval sends no lines at all (a null
 * product list). Only that call stores a snapshot of the order and a hash of its items, which
 * hasOrderChanged then compares against. startMode has to run for orderResponse successes to reach
 * the returned AmendOrderStateData, and cancelMode stops that work again.
 */
package com.obdalio.services.order.amendorder.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.extensions.isNullOrZero
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.order.OrderService
import com.obdalio.services.order.amendorder.AmendOrderSharedPreferences
import com.obdalio.services.order.amendorder.analytics.AmendOrderSyncerTracker
import com.obdalio.services.order.amendorder.monitoring.AmendOrderLog
import com.obdalio.services.order.amendorder.monitoring.ValidateAmendOrderLog
import com.obdalio.services.order.amendorder.syncer.AmendOrderSyncer
import com.obdalio.services.order.dto.CalculatePricesRequest
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.PriceLine
import com.obdalio.services.order.dto.ValidateOrderRequest
import com.obdalio.services.order.dto.toLocalOrderItem
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.ReplacedItems
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.services.product.models.UnavailableProduct
import com.obdalio.services.product.models.UpdatedItem
import com.obdalio.services.shoppingmode.AmendOrderStateData
import com.obdalio.services.shoppingmode.AmendingOrder
import com.obdalio.services.sponsored.SponsoredProductsAmendOrderRepository
import com.obdalio.services.sponsored.SponsoredProductDelta
import com.obdalio.storage.order.LocalOrderDataSource
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.storage.order.models.OriginalOrderItemInfo
import com.obdalio.storage.order.models.getAllProductItems
import com.obdalio.storage.order.models.getUnavailableProducts
import com.obdalio.storage.order.models.plusQuantity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AmendOrderRepositoryImpl(
    private val orderService: OrderService,
    private val localOrderDataSource: LocalOrderDataSource,
    internal val sharedPreferences: JumboSharedPreferences,
    private val amendOrderSharedPreferences: AmendOrderSharedPreferences,
    override val shoppingListSyncer: AmendOrderSyncer,
    private val newAmountCalculator: NewAmountCalculator,
    private val remoteLogger: RemoteLogger,
    private val storeIdProvider: StoreIdProvider,
    private val sponsoredProductsAmendOrderRepository: SponsoredProductsAmendOrderRepository,
    private val amendOrderSyncerTracker: AmendOrderSyncerTracker,
    context: CoroutineContext = EmptyCoroutineContext
) : AmendOrderRepository {
    /**
     * The SupervisorJob lets one failing child launched here fail without cancelling its siblings.
     * cancelChildren in cancelMode stops the children but leaves the scope usable for later
     * launches.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    override val itemsList: StateFlow<List<LocalOrderItem>> = localOrderDataSource.itemsList

    /**
     * Set only after a successful performRetrieval. While it is null, sendRetrievalRequest and
     * insertBasketProducts send nothing.
     */
    private var _order: Order? = null
    override val order: Order? get() = _order

    private val _orderResponse: MutableStateFlow<OrderResponse> =
        MutableStateFlow(OrderResponse.Idle)

    override val orderResponse: StateFlow<OrderResponse> =
        _orderResponse.asStateFlow()

    /**
     * There is no replay, so only collectors active at emission time see a result.
     */
    private val _syncResult = MutableSharedFlow<ShoppingListSyncer.SyncResult>()

    override val syncResult: SharedFlow<ShoppingListSyncer.SyncResult> = _syncResult.asSharedFlow()

    // Compares the current items with the hash stored for the original order
    override val hasOrderChanged: Flow<Boolean> = itemsList.map { items ->
        items.filterOutDeleted()
            .map { OriginalOrderItemInfo(sku = it.sku, quantityAmount = it.quantityAmount) }
            .sortedBy { it.sku }
            .toTypedArray().contentDeepHashCode() != sharedPreferences.originalOrderHash
    }.distinctUntilChanged()

    /**
     * Each call returns a new flow that starts with a null order. The second child turns every
     * Success response into an AmendingOrder; collectLatest drops a mapping that is still running
     * when a newer value arrives. Both children run until cancelMode cancels this scope's
     * children.
     */
    override fun startMode(): StateFlow<AmendOrderStateData> {
        val itemsState = MutableStateFlow(AmendOrderStateData(order = null))
        launch {
            sponsoredProductsAmendOrderRepository.mergeBasketSponsoredProducts()
        }
        launch {
            orderResponse
                .filterIsInstance<OrderResponse.Success>()
                .map { it.order.toAmendingOrder() }
                .collectLatest { itemsState.value = AmendOrderStateData(it) }
        }
        return itemsState
    }

    override fun cancelMode() {
        // The syncer's children are cancelled first, so a queued retrieval cannot publish after
        // the mode ends.
        shoppingListSyncer.coroutineContext.cancelChildren()
        launch {
            sponsoredProductsAmendOrderRepository.deleteAll()
            // This coroutine is itself a child of the scope, so it cancels itself too, but only
            // after deleteAll has finished.
            coroutineContext.cancelChildren()
        }
    }

    override fun checkEnoughSpaceAvailable(amount: Int) = true

    override suspend fun retrieveDetails() {
        val orderId = sharedPreferences.orderId ?: return
        // Skipped while a load is in progress, so repeated calls do not start parallel requests
        // for the same order.
        if (orderResponse.value != OrderResponse.Loading) {
            retrieveOrderDetails(orderId)
        }
    }

    override suspend fun fetchRelevantOrder() {
        if (orderResponse.value != OrderResponse.Loading) {
            // The Loading check is repeated inside retrieveDetails, which also returns early when
            // no order ID is stored.
            retrieveDetails()
        }
    }

    override suspend fun clear() {
        // Resetting to the hash of an empty array makes hasOrderChanged treat an empty item list
        // as unchanged until a new original hash is saved.
        sharedPreferences.originalOrderHash = emptyArray<OriginalOrderItemInfo>().contentDeepHashCode()
        amendOrderSharedPreferences.clearAmendOrderValues()
        _orderResponse.value = OrderResponse.Idle
        localOrderDataSource.clear()
        sponsoredProductsAmendOrderRepository.deleteAll()
    }

    override suspend fun removeItem(item: LocalOrderItem) {
        // Loading is published before the edit, so retrieveDetails will not start a second request
        // while this one is pending.
        _orderResponse.value = OrderResponse.Loading
        localOrderDataSource.removeItem(item)
        sendRetrievalRequest()
    }

    override suspend fun validateOrder(validateAge: Boolean): CallResult<Unit> {
        // The ID of the loaded order is used first, then the stored one. With neither, a Failure
        // is returned without calling the server.
        val orderId = order?.id ?: sharedPreferences.orderId
            ?: return CallResult.Failure(NetworkException.unknown(Throwable("No order ID found"), ""))

        val request = ValidateOrderRequest(
            validateAge = validateAge,
            lines = localOrderDataSource.getItems().filterOutDeleted().getAllProductItems().toProductLinesList()
        )

        val result = orderService.validateOrder(orderId, request).awaitBodyResult()

        val callMonitoring = ValidateAmendOrderLog(orderId)
        when (result) {
            is CallResult.Success -> {
                remoteLogger.logInfo(callMonitoring.successMessage, attributes = callMonitoring.attributes)
            }
            is CallResult.Failure -> {
                remoteLogger.logError(callMonitoring.errorMessage, result.exception, callMonitoring.attributes)
            }
        }

        // The result is logged first and then returned unchanged, whether it succeeded or failed.
        return result
    }

    override val unavailableProducts: List<UnavailableProduct> get() {
        // Reads the current snapshot of itemsList without suspending. Deleted items are excluded
        // before unavailable products are picked.
        return itemsList.value.filterOutDeleted().getAllProductItems().getUnavailableProducts()
            .map { UnavailableProduct(it.sku, it.primaryImageUrl) }
    }

    override suspend fun retrieveOrderDetails(orderId: String) {
        // Unlike edits, this bypasses the syncer and runs performRetrieval directly in the calling
        // coroutine.
        _orderResponse.value = OrderResponse.Loading
        val products = getLocalProducts()
        performRetrieval(orderId, products)
    }

    override suspend fun retrieveOrderTotalsWithLocalSavedProducts(): NetworkResult<Order> {
        // This changes neither orderResponse, _order nor the local items; it only returns the
        // repriced order. Error(null) means no order ID is stored.
        val orderId = sharedPreferences.orderId ?: return NetworkResult.Error(null)
        val products = getLocalProducts()
        return getOrder(orderId, products)
    }

    override suspend fun getOrderItems() = itemsList

    override suspend fun removeProducts(skus: List<String>) {
        localOrderDataSource.removeItems(skus)
        // No server call is made here; success is reported on syncResult directly.
        emulateSyncSuccess()
    }

    internal fun Order.toAmendingOrder(): AmendingOrder =
        AmendingOrder(type.value, delivery?.date ?: pickup?.date, orderCutOffDate, storeId)

    /**
     * Null marks the first retrieval. Example: local [A, B(deleted)] gives [A]. An empty local
     * list while the first-time flag is set gives null, so no lines are sent and the original
     * order is saved. An empty list after that gives emptyList. A non-empty list whose items are
     * all deleted also gives an empty list.
     */
    private suspend fun getLocalProducts(): List<LocalOrderItem>? =
        localOrderDataSource.getItems().let { list ->
            when {
                list.isNotEmpty() -> list.filterOutDeleted()
                sharedPreferences.retrieveAmendOriginalProductsForFirstTime -> null
                else -> emptyList()
            }
        }

    override suspend fun insertBasketProducts(items: List<LocalOrderItem>) {
        val longLivingAmendItems = localOrderDataSource.getItems()
        // Quantities are merged by SKU. Example: local A×2 plus incoming A×3 is inserted as A×5;
        // SKUs without a local entry are inserted unchanged.
        val productQuantitiesWithSkuKeyMap = longLivingAmendItems.associate { it.sku to it.quantityAmount }
        localOrderDataSource.insertItems(items.getAllProductItems().map {
            productQuantitiesWithSkuKeyMap[it.sku]?.let { quantity ->
                it.copy(quantityAmount = it.quantityAmount + quantity)
            } ?: it
        })
        // Sponsored deltas use the incoming amounts of every item, not the merged amounts and not
        // only product items.
        sponsoredProductsAmendOrderRepository.onSponsoredProductsQuantitiesChanged(items.map { it.toSponsoredProductDelta() })
        sharedPreferences.amendOrderModeBasketImported = true
        val products = localOrderDataSource.getItems()
        // The items are already saved locally. If no order has been loaded yet, the method returns
        // here without repricing; otherwise it calls performRetrieval directly rather than through
        // the syncer.
        performRetrieval(order?.id ?: return, products = products.filterOutDeleted())
    }

    /**
     * Safe calls give null when there is no order or no MOV, and that null is passed to
     * isNullOrZero.
     */
    override fun isMovReached(): Boolean = order?.mov?.additionalAmountNeeded.isNullOrZero()

    /**
     * Always formatted in EUR. Returns an empty string when there is no order or no MOV.
     */
    override fun getMovFormattedAdditionalAmount(): String =
        order?.mov?.let { mov ->
            Price("EUR", mov.additionalAmountNeeded).formattedString
        }.orEmpty()

    internal suspend fun performRetrieval(orderId: String, products: List<LocalOrderItem>?) {
        // A null product list gives null lines rather than an empty list; this is how the first
        // retrieval is told apart.
        val priceLines = products?.map { PriceLine(it.sku, it.quantityAmount, it.sku, it.quantityType.name.lowercase()) }
        val orderResult = orderService.getOrderDetailsWithPriceLines(orderId, CalculatePricesRequest(orderId = orderId, lines = priceLines)).awaitBodyResult()
        when (orderResult) {
            is CallResult.Success -> {
                val orderApi = orderResult.value.order.data
                // Gift-triggered and sample products are removed first. They are never written
                // locally, never hashed and never tracked.
                val giftFreeProducts = orderApi.orderProducts.filterOutGiftsAndFreeProducts()
                val orderItems = giftFreeProducts.map { it.toLocalOrderItem() }
                // This must be assigned before saveOriginalOrder, which reads order to take the
                // snapshot.
                _order = orderApi
                // Clearing the flag makes later empty local lists reprice as emptyList instead of
                // null.
                sharedPreferences.retrieveAmendOriginalProductsForFirstTime = false
                saveOriginalOrder(products)
                saveOriginalOrderProductsHash(products, orderItems)

                handleOrderDetailsResponseIfPossible(
                    OrderResponse.Success(orderApi, true),
                    orderItems
                )
                amendOrderSyncerTracker.trackSync(orderApi.orderProducts.filterOutGiftsAndFreeProducts())
            }
            is CallResult.Failure -> {
                val exception = orderResult.exception
                // Only a NetworkException is published. Any other failure leaves orderResponse as
                // it was, for example still Loading.
                if (exception is NetworkException) {
                    handleOrderDetailsResponseIfPossible(OrderResponse.Error(exception))
                }
            }
        }

        // On failure this logs the products of the previously loaded order, or none if no order
        // has been loaded.
        val callMonitoring = AmendOrderLog(orderId, order?.orderProducts.orEmpty())
        when (orderResult) {
            is CallResult.Success -> {
                remoteLogger.logInfo(callMonitoring.successMessage, attributes = callMonitoring.attributes)
            }
            is CallResult.Failure -> {
                remoteLogger.logError(callMonitoring.errorMessage, orderResult.exception, callMonitoring.attributes)
            }
        }
    }

    /**
     * Sends the same request as performRetrieval. A Failure is thrown into the catch so that it is
     * also returned as NetworkResult.Error, like exceptions from the call itself.
     */
    private suspend fun getOrder(orderId: String, products: List<LocalOrderItem>?): NetworkResult<Order> {
        val priceLines = products?.map { PriceLine(it.sku, it.quantityAmount, it.sku, it.quantityType.name.lowercase()) }
        val request = CalculatePricesRequest(orderId = orderId, lines = priceLines)
        return try {
            val result = orderService.getOrderDetailsWithPriceLines(orderId, request).awaitBodyResult()

            val callMonitoring = AmendOrderLog(orderId, order?.orderProducts.orEmpty())
            when (result) {
                is CallResult.Success -> {
                    remoteLogger.logInfo(callMonitoring.successMessage, attributes = callMonitoring.attributes)
                }
                is CallResult.Failure -> {
                    remoteLogger.logError(callMonitoring.errorMessage, result.exception, callMonitoring.attributes)
                }
            }

            when (result) {
                is CallResult.Failure -> throw result.exception
                is CallResult.Success -> NetworkResult.Success(result.value.order.data)
            }
        } catch (exception: Exception) {
            NetworkResult.Error(exception)
        }
    }

    private fun saveOriginalOrder(products: List<LocalOrderItem>?) {
        // The snapshot is stored only on the first retrieval. Later repricings never overwrite it.
        if (products == null) {
            amendOrderSharedPreferences.orderBeforeAmending = order
        }
    }

    private fun saveOriginalOrderProductsHash(products: List<LocalOrderItem>?, items: List<LocalOrderItem>) {
        if (products == null) {
            // Must be built exactly as in hasOrderChanged: SKU and amount pairs, sorted by SKU,
            // then contentDeepHashCode. Item order then does not matter. Server [B×1, A×2] and
            // local [A×2, B×1] both hash [A×2, B×1], so hasOrderChanged reports no change.
            val originalOrderHash = items
                .map { OriginalOrderItemInfo(sku = it.sku, quantityAmount = it.quantityAmount) }
                .sortedBy { it.sku }
                .toTypedArray().contentDeepHashCode()
            sharedPreferences.originalOrderHash = originalOrderHash
        }
    }

    private suspend fun handleOrderDetailsResponseIfPossible(
        orderResponse: OrderResponse,
        productsToSave: List<LocalOrderItem>? = null
    ) {
        // While the syncer is in its Requested state, the response is dropped completely: neither
        // the state nor the local items change.
        if (shoppingListSyncer.state.value == AmendOrderSyncer.State.Requested) return

        val localItems = localOrderDataSource.getItems()
        // Local items are kept as they are; only the response is published
        if (localItems.isNotEmpty() &&
            localItems.filterOutDeleted().isEmpty()
        ) {
            _orderResponse.value = orderResponse
            return
        }

        // The server's list replaces all local items. On the error path productsToSave is null, so
        // the local items stay untouched.
        productsToSave?.let { localOrderDataSource.clearAndInsertItems(it) }

        _orderResponse.value = orderResponse
    }

    override suspend fun updateAndRemoveUnavailableProduct(
        newProductListItem: ProductListItem,
        skuToReplace: String
    ): ReplacedItems? {
        // Returns null without changes when a product would replace itself, or when the SKU to
        // replace is not stored locally.
        if (newProductListItem.id == skuToReplace) return null

        val newShoppingListItem = newProductListItem.toLocalOrderItem()

        val productToReplace = findItem(skuToReplace) ?: return null
        // If the new product is already in the list, that entry is reused so its amount is added
        // to rather than reset.
        val existingProductToAdd = findItem(newShoppingListItem.sku)

        val productToAdd = createProductToAdd(
            productToReplace = productToReplace,
            existingProductToAdd = existingProductToAdd,
            newShoppingListItem = newShoppingListItem,
            availability = newProductListItem.availability
        )

        localOrderDataSource.replaceUnavailableProduct(productToAdd, skuToReplace)
        sendRetrievalRequest()

        // Returns both items together with their amounts from before the change.
        // previousNewListItemAmount is null when the new product was not in the list yet.
        return ReplacedItems(
            replacedListItem = productToReplace,
            replacedListItemAmount = productToReplace.quantityAmount,
            newListItem = newShoppingListItem,
            previousNewListItemAmount = existingProductToAdd?.quantityAmount
        )
    }

    private fun createProductToAdd(
        productToReplace: ShoppingListItem,
        existingProductToAdd: ShoppingListItem?,
        newShoppingListItem: ShoppingListItem,
        availability: Availability
    ): LocalOrderItem.Product = (existingProductToAdd ?: newShoppingListItem).toLocalOrderProduct()
        .run {
            // The new amount is the calculator's result plus the base item's own amount, clamped
            // to its quantity option. Example: calculator 2 plus existing 3 with a maximum of 4
            // gives 4. A missing reason or label becomes an empty string.
            this.copy(
                quantityAmount = (newAmountCalculator.calculateAmountToAdd(
                    oldAmount = productToReplace.quantityAmount,
                    oldQuantityOption = productToReplace.quantityOption,
                    newQuantityOption = this.quantityOption
                ) + quantityAmount).coerceIn(
                    quantityOption.minimumValue,
                    quantityOption.maximumValue
                ),
                availability = availability.availability,
                unavailabilityReason = availability.reason ?: "",
                unavailabilityLabel = availability.label ?: ""
            )
        }


    override fun startRequestsCollection() {
        shoppingListSyncer.startRequestsCollection()
    }

    override fun cancelRequestCollection() {
        // Publishing Idle first keeps a Loading state left by a cancelled pending edit from
        // staying visible.
        _orderResponse.value = OrderResponse.Idle
        shoppingListSyncer.cancelRequestCollection()
    }

    override fun observeItemCount(): LiveData<Int> =
        itemsList.asLiveData().map { it.size }

    override fun findItem(sku: String): ShoppingListItem? = localOrderDataSource.findItem(sku)

    /**
     * Targets the basket of the current store ID, not the order being amended.
     */
    override suspend fun deleteRemoteBasket(): CallResult<Unit> = orderService.deleteBasket(storeIdProvider.storeId).awaitBodyResult()

    override suspend fun insertRetailSetProducts(retailSetProducts: List<ProductListItem>) {
        localOrderDataSource.insertRetailSetProducts(retailSetProducts.getOrderProducts())
    }

    override suspend fun replaceUnavailableProductWithRetailSet(
        unavailableSku: String,
        retailSetProducts: List<ProductListItem>
    ) {
        localOrderDataSource.replaceUnavailableProductWithRetailSet(retailSetProducts.getOrderProducts(), unavailableSku)
    }

    /**
     * Loading is published before the write. The previous amount is null when the SKU was not
     * stored yet.
     */
    override suspend fun updateLocalOrderItem(localOrderItem: LocalOrderItem): UpdatedItem {
        _orderResponse.value = OrderResponse.Loading
        val oldItem = findItem(localOrderItem.sku)
        val oldAmount = oldItem?.quantityAmount
        localOrderDataSource.updateItem(localOrderItem)
        sendRetrievalRequest()
        return UpdatedItem(localOrderItem, oldAmount)
    }

    override suspend fun updateItem(product: ProductListItem, quantity: Quantity): UpdatedItem =
        updateItem(product.toLocalOrderItem(quantity.value))

    /**
     * Only Product items are written; any other item is returned with a null previous quantity.
     * Unlike updateLocalOrderItem, no repricing request is sent.
     */
    override suspend fun updateItem(shoppingListItem: ShoppingListItem): UpdatedItem {
        var previousQuantity: Int? = null
        if (shoppingListItem is LocalOrderItem.Product) {
            val oldItem = findItem(shoppingListItem.sku)
            previousQuantity = oldItem?.quantityAmount
            localOrderDataSource.updateItem(shoppingListItem)

        }
        return UpdatedItem(shoppingListItem, previousQuantity)
    }

    private fun emulateSyncSuccess() {
        // Emitting in a launched coroutine keeps the caller from suspending while collectors
        // receive the result.
        launch {
            _syncResult.emit(ShoppingListSyncer.SyncResult.Success)
        }
    }

    private suspend fun sendRetrievalRequest() {
        // Without a loaded order nothing is sent. The item list is read now, so the request
        // reprices the items as they were at send time.
        val orderId = order?.id ?: return

        val products = localOrderDataSource.getItems().filterOutDeleted()
        shoppingListSyncer.sendRequest {
            performRetrieval(orderId, products)
        }
    }

    /**
     * Each item starts from its existing local entry, or a fresh conversion, and gets its bundle
     * quantity added. Example: local A×2 with a bundle quantity of 1 gives A×3. Entries that are
     * not Product items are dropped.
     */
    private fun List<ProductListItem>.getOrderProducts(): List<LocalOrderItem.Product> =
        mapNotNull { item ->
            val existingItem = findItem(item.id) ?: item.toLocalOrderItem()
            (existingItem as? LocalOrderItem.Product)?.plusQuantity(item.bundleProductQuantity)
        }.getAllProductItems()
}

/**
 * Deleted items stay in storage with a flag, so every read that feeds requests or hashes filters
 * them out.
 */
fun List<LocalOrderItem>.filterOutDeleted(): List<LocalOrderItem> = filter { !it.deleted }

internal fun List<OrderProduct>.filterOutGiftsAndFreeProducts(): List<OrderProduct> =
    filter { it.triggeredByFreeGift != true && it.sample != true }

internal fun List<LocalOrderItem.Product>.toProductLinesList(): List<PriceLine> = map {
    // The SKU fills two fields of the price line, and the quantity type name is lowercased.
    PriceLine(it.sku, it.quantityAmount, it.sku, it.quantityType.name.lowercase())
}

internal fun ShoppingListItem.toLocalOrderProduct(): LocalOrderItem.Product =
    this as? LocalOrderItem.Product ?: LocalOrderItem.Product(
        sku = sku,
        title = title,
        quantityDescription = quantityDescription,
        topLevelCategory = topLevelCategory,
        primaryImageUrl = primaryImageUrl,
        quantityType = quantityType,
        quantityAmount = quantityAmount,
        quantityOption = quantityOption,
        surcharges = surcharges
    )

internal fun LocalOrderItem.toSponsoredProductDelta(): SponsoredProductDelta =
    SponsoredProductDelta(sku, quantityAmount)
