package com.obdalio.storage.basket

import androidx.lifecycle.LiveData

/**
 * Every member except observeItems suspends and must be called from a coroutine. observeItems
 * returns LiveData for lifecycle-aware observers.
 */
interface LocalBasketDataSource {

    suspend fun getItems(): List<LocalBasketItem>

    fun observeItems(): LiveData<List<LocalBasketItem>>

    suspend fun insertItems(localBasketItems: List<LocalBasketItem>)

    /**
     * Remove all the basket products
     */
    suspend fun removeAllProducts()

    /**
     * Remove a product from the basket by SKU
     */
    suspend fun removeProduct(sku: String)

    suspend fun removeProducts(skus: List<String>)

    /**
     * Remove a vague term basket product by [title].
     */
    suspend fun removeVagueTerm(title: String)

    /**
     * Replaces a not_found product with its alternative.
     */
    suspend fun replaceUnavailableProduct(localBasketProduct: LocalBasketItem.Product, unavailableSku: String)

    suspend fun replaceUnavailableProductWithRetailSet(retailSetProducts: List<LocalBasketItem.Product>, unavailableSku: String)

    /**
     * Modifies the items in the basket to match the supplied list.
     */
    suspend fun refresh(items: List<LocalBasketItem>)

    /**
     * Updates the basic info of the synced items previously inserted in the database
     */
    suspend fun updateSyncedItems(vagueTerms: List<LocalBasketItem.VagueTerm.BasicInfo>, products: List<LocalBasketItem.Product.BasicInfo>)

    suspend fun flushAll()

    /**
     * Removes the vague terms and the unavailable products with the given SKUs
     */
    suspend fun removeVagueTermsAndUnavailableProducts(skusToDelete: List<String>)

    suspend fun insertVagueTerm(vagueTerm: LocalBasketItem.VagueTerm)

    suspend fun insertRetailSetProducts(retailSetProducts: List<LocalBasketItem.Product>)

    suspend fun replaceVagueTermWithRetailSet(retailSetProducts: List<LocalBasketItem.Product>, vagueTerm: String)

    suspend fun replaceVagueTermWithProduct(product: LocalBasketItem.Product, vagueTerm: String)

    suspend fun updateVagueTerm(oldId: String, newId: String)

    suspend fun removeMarkedBasketItems()

    suspend fun restoreItems()

    suspend fun updateQuantity(localBasketProduct: LocalBasketItem.Product)

    suspend fun markItem(identifier: String, marked: Boolean)

    val uuid: String?

    /**
     * Returns a list of SKUs of the products represented by the
     * vague terms in the basket
     */
    suspend fun unclear(): List<String>

    suspend fun clear()
}
