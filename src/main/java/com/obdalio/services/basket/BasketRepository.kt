package com.obdalio.services.basket

import androidx.lifecycle.LiveData
import com.obdalio.network.core.CallResult
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.basket.dto.SpendingLimitResponse
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.ShoppingList
import com.obdalio.services.shoppingmode.AppModeRepository
import com.obdalio.storage.basket.LocalBasketItem

/**
 * The basket seen as a shopping list synchronised by a BasketSyncer; it also follows the app's
 * shopping mode.
 */
interface BasketRepository : ShoppingList<BasketSyncer>, AppModeRepository {

    /**
     * Default cap of 250 items; an implementation may override it.
     */
    val maximumItemCount: Int
        get() = BasketValues.MAX_UNIQUE_ITEM_COUNT

    val numberOfItems: Int

    val numberOfLines: Int

    fun retrieveBasketDetails()

    fun observeBasketLineCount(): LiveData<Int>

    fun observeBasketItems(): LiveData<List<BasketItem>>

    fun mergeAndRetrieveBasket()

    suspend fun restoreBasket()

    fun clear()

    fun observeBasketInfo(): LiveData<Basket>

    val basketInfo: Basket?

    /**
     * Returns the current products (e.g. without vague terms) on the shopping list
     */
    val currentProducts: List<BasketItem.Product>?

    /**
     * Returns the current vague terms on the shopping list, without deleted ones
     */
    val currentVagueTerms: List<BasketItem.VagueTerm>?

    suspend fun getSpendingLimit(): CallResult<SpendingLimitResponse>

    /**
     * sku may be null; marked items are removed together later by removeMarkedBasketItems.
     */
    fun markBasketItem(sku: String, marked: Boolean)

    /**
     * Get the number of tracked products from within the basket
     */
    suspend fun getNumberOfProductsInBasket(): Int

    fun removeMarkedBasketItems()

    fun removeProduct(sku: String)

    fun removeVagueTerm(title: String)

    /**
     * Remove all the products from the basket.
     */
    fun removeAllProducts()
    /**
     * Vague terms are addressed by their title, which may be null.
     */
    fun insertVagueTerm(title: String)
    /**
     * Stores the given products with their quantities: new skus are added, existing lines take
     * the given amount.
     */
    fun upsertBasketItems(products: List<LocalBasketItem.Product>)
    /**
     * Returns null when no vague term has that title.
     */
    fun findVagueTerm(title: String): LocalBasketItem.VagueTerm?
    fun hasVagueTerms(): Boolean
    suspend fun updateVagueTerm(oldTitle: String, newTitle: String)

    /**
     * Replaces the vague term with the given product.
     */
    suspend fun replaceVagueTermWithProduct(localBasketProduct: LocalBasketItem.Product, title: String)

    /**
     * Replaces the vague term with the given retail set products.
     */
    suspend fun replaceVagueTermWithRetailSet(vagueTerm: String, retailSetProducts: List<ProductListItem>)

    /**
     * Removes all vague terms and unavailable products from the basket.
     */
    suspend fun removeVagueTermsAndUnavailableProducts()
    fun hasUnavailableProducts(): Boolean
    fun updateUnavailableProducts(productsAvailability: Map<String, Availability>)
    suspend fun updateProduct(product: LocalBasketItem.Product)
    /**
     * Replaces the product with [skuToReplace] by the given product, whose quantity is already
     * worked out; the replacement keeps the old line's mark.
     */
    suspend fun updateAndRemoveUnavailableProduct(localBasketProduct: LocalBasketItem.Product, skuToReplace: String)
    /**
     * Flushes both sides, whereas flushLocalBasket only pushes the local basket to the remote one.
     */
    suspend fun flushLocalAndRemoteBasket()

    /**
     * Flushes the local basket to the remote basket.
     */
    suspend fun flushLocalBasket()

    suspend fun unclear(): List<String>

    /**
     * Forces a synchronisation of the basket.
     */
    fun forceSync(verifyIfNeeded: Boolean = false, ignoreFirstOrphan: Boolean = false)
    /**
     * LiveData reporting whether a synchronisation is in progress.
     */
    fun observeIsSyncing(): LiveData<Boolean>
    fun switchOnNormalMode(locked: Boolean)

    /**
     * isModeSwitchPossible reports whether a mode switch can be made now.
     */
    fun switchOnRetrieverMode()
    val isModeSwitchPossible: Boolean
}
