/*
 * Declares the storage contract for basket items: a LiveData stream for observers, plus suspend
 * functions that read, insert, replace, mark and remove products and vague terms. Products are
 * addressed by sku and vague terms by title or id, so callers must pass the same keys the items
 * were stored under. Only observeItems and getUuid are non-suspending, so every other member must
 * be called from a coroutine.
 */
package com.obdalio.storage.basket

import androidx.lifecycle.LiveData

interface BasketDataSource {

    /**
     * Non-suspending, unlike getItems, so a UI can subscribe to the list without a coroutine.
     */
    fun observeItems(): LiveData<List<LocalBasketItem>>

    suspend fun getItems(): List<LocalBasketItem>

    suspend fun restoreItems()

    suspend fun refresh(items: List<LocalBasketItem>)

    suspend fun updateSyncedItems(
        vagueTerms: List<LocalBasketItem.VagueTerm.BasicInfo>,
        products: List<LocalBasketItem.Product.BasicInfo>
    )

    suspend fun insertRetailSetProducts(retailSetProducts: List<LocalBasketItem.Product>)

    suspend fun clear()

    suspend fun removeProduct(sku: String)

    suspend fun removeProducts(skus: List<String>)

    suspend fun removeVagueTerm(title: String)

    suspend fun updateQuantity(localBasketProduct: LocalBasketItem.Product)

    suspend fun flushAll()

    suspend fun insertItems(localBasketItems: List<LocalBasketItem>)

    /**
     * Each replace function takes the new product or retail set products first and the key of the
     * item being replaced last.
     */
    suspend fun replaceVagueTermWithProduct(product: LocalBasketItem.Product, vagueTerm: String)
    suspend fun replaceVagueTermWithRetailSet(retailSetProducts: List<LocalBasketItem.Product>, vagueTerm: String)
    suspend fun removeVagueTermsAndUnavailableProducts(skusToDelete: List<String>)
    suspend fun replaceUnavailableProduct(localBasketProduct: LocalBasketItem.Product, unavailableSku: String)
    suspend fun replaceUnavailableProductWithRetailSet(
        retailSetProducts: List<LocalBasketItem.Product>,
        unavailableSku: String
    )

    fun getUuid(): String

    suspend fun insertVagueTerm(vagueTerm: LocalBasketItem.VagueTerm)

    suspend fun markItem(identifier: String, marked: Boolean)
    suspend fun removeAllProducts()
    suspend fun removeMarkedBasketItems()
    suspend fun unclear()
    suspend fun updateVagueTerm(oldId: String, newId: String)
}
