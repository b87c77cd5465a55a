/*
 * Routes each shopping-list operation to whichever ShoppingList the config factory supplies at
 * call time, and adds analytics and remote logging to mutations. The item count is re-subscribed
 * whenever the app mode emits, so it follows the list for the current mode. Quantity updates send
 * a tracking event only when the list returns a change result, but they always log the requested
 * products and quantities. A replacement produces two quantity events and one replacement event
 * from a single result.
 */
package com.obdalio.shoppingmode.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.services.product.analytics.ProductTrackingInfo
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.ShoppingList
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.services.product.models.UnavailableProduct
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import kotlinx.coroutines.flow.SharedFlow

/**
 * This repository is an abstraction layer over the shopping list logic.
 * The [shoppingList] defines the functionality of the shopping list. The shopping list and the analytics helper
 * are resolved from the [ShoppingListConfigFactory] on every access and not when the repository is initialised.
 */
internal class ShoppingListRepositoryImpl(
    private val shoppingListConfigFactory: ShoppingListConfigFactory,
    private val shoppingModeState: ShoppingModeState,
    private val remoteLogger: RemoteLogger,
) : ShoppingListRepository {
    private val shoppingList: ShoppingList<*>
        get() = shoppingListConfigFactory.shoppingList

    private val trackingHelper: ProductTracking
        get() = shoppingListConfigFactory.analyticsTracker

    override val syncResult: SharedFlow<ShoppingListSyncer.SyncResult>
        get() = shoppingList.syncResult

    override suspend fun retrieveDetails() {
        shoppingList.retrieveDetails()
    }

    override fun observeItemCount(): LiveData<Int> {
        // switchMap drops the previous inner LiveData on each mode emission and subscribes to the
        // count of the list resolved at that moment; no count is emitted before the mode flow
        // produces its first value.
        return shoppingModeState.currentAppMode.asLiveData().switchMap {
            shoppingList.observeItemCount()
        }
    }

    override fun findItem(sku: String): ShoppingListItem? {
        return shoppingList.findItem(sku)
    }

    override fun checkEnoughSpaceAvailable(amount: Int): Boolean {
        return shoppingList.checkEnoughSpaceAvailable(amount)
    }

    override suspend fun updateProduct(
        product: ProductListItem,
        quantity: Quantity,
        productTrackingInfo: ProductTrackingInfo,
    ) {
        val result = shoppingList.updateItem(product, quantity)
        // A null result skips tracking; result.previousQuantity is the before value, so going from
        // 1 to 3 is reported against 1.
        if (result != null) productTrackingInfo.let {
            trackingHelper.trackProductQuantityChange(
                result.shoppingListItem,
                it,
                result.previousQuantity,
            )
        }
        // The log entry carries the requested quantity and is written even when the result was
        // null.
        val products = listOf(mapOf(
            "product_id" to product.id,
            "quantity" to quantity.value
        ))
        remoteLogger.logInfo("BASKET_MUTATION_CHANGED", attributes = mapOf("products" to products))
    }

    override suspend fun updateProducts(
        products: List<Pair<ProductListItem, Quantity>>,
        productTrackingInfo: ProductTrackingInfo,
    ) {
        // Pairs are applied and tracked one by one in list order; an exception from updateItem
        // stops the remaining pairs and skips the log below.
        products.forEach { (product, quantity) ->
            val result = shoppingList.updateItem(product, quantity)
            if (result != null) productTrackingInfo.let {
                trackingHelper.trackProductQuantityChange(
                    result.shoppingListItem,
                    it,
                    result.previousQuantity,
                )
            }
        }
        // One entry per input pair, duplicates and unchanged items included; an empty input logs
        // an empty list.
        val productsList = products.map { mapOf(
            "product_id" to it.first.id,
            "quantity" to it.second.value
        )}
        remoteLogger.logInfo("BASKET_MUTATION_CHANGED", attributes = mapOf("products" to productsList))
    }

    override suspend fun replaceProduct(
        skuToReplace: String,
        newProduct: ProductListItem,
        trackingInfo: ProductTrackingInfo,
        oldTrackingInfo: ProductTrackingInfo?
    ) {
        // A null result produces no tracking events, and unlike the update methods this path
        // writes no log entry.
        val result = shoppingList.updateAndRemoveUnavailableProduct(newProduct, skuToReplace)
        result?.let {
            // The removed item is tracked with its own tracking info when given, otherwise with
            // the new product's; its amount is passed as the previous quantity.
            trackingHelper.trackProductQuantityChange(
                it.replacedListItem,
                oldTrackingInfo ?: trackingInfo,
                it.replacedListItemAmount
            )
            trackingHelper.trackProductQuantityChange(
                it.newListItem,
                trackingInfo,
                it.previousNewListItemAmount
            )
            // The replacement event repeats both sides: the removed item with its amount and the
            // new item with its amount before the change.
            trackingHelper.trackProductReplacement(
                it.replacedListItem,
                oldTrackingInfo ?: trackingInfo,
                it.replacedListItemAmount,
                it.newListItem,
                trackingInfo,
                it.previousNewListItemAmount
            )
        }
    }

    /**
     * Removal and the retail-set operations below are delegated directly, with no tracking or
     * logging.
     */
    override suspend fun removeProducts(skus: List<String>) {
        shoppingList.removeProducts(skus)
    }

    override suspend fun insertRetailSetProducts(retailSetProducts: List<ProductListItem>) {
        shoppingList.insertRetailSetProducts(retailSetProducts)
    }

    override suspend fun replaceUnavailableProductWithRetailSet(
        unavailableSku: String,
        retailSetProducts: List<ProductListItem>
    ) {
        shoppingList.replaceUnavailableProductWithRetailSet(unavailableSku, retailSetProducts)
    }

    override val unavailableProducts: List<UnavailableProduct>
        get() = shoppingList.unavailableProducts
}
