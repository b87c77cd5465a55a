/*
 * Moves the shopper's current basket into the amend-order flow and later restores or flushes it.
 * isImportNeeded returns true only when the imported flag in preferences is unset and current
 * products exist. importBasket copies those products as LocalOrderItem products, clears the local
 * basket, deletes the remote basket, then inserts the copies into the amend-order repository.
 * restoreBasket and flushBasketIfNeeded do something only when the imported flag is set; this
 * class reads that flag but never writes it.
 */
package com.obdalio.feature.amendorder.basket

import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.storage.order.models.LocalOrderItem

class BasketOperationsHandler(
    private val basketRepository: BasketRepository,
    private val amendOrderRepository: AmendOrderRepository,
    private val sharedPreferences: JumboSharedPreferences
) {
    fun isImportNeeded(): Boolean {
        // A null product list counts as empty, so no import is needed.
        return !sharedPreferences.amendOrderModeBasketImported && basketRepository.currentProducts.orEmpty().isNotEmpty()
    }

    suspend fun importBasket() {
        // The copies are built eagerly before clear(), so the inserted list does not depend on
        // what the repository holds afterwards.
        val products = toLocalOrderItemList(basketRepository.currentProducts.orEmpty())
        basketRepository.clear()
        amendOrderRepository.deleteRemoteBasket()
        amendOrderRepository.insertBasketProducts(products)
    }

    suspend fun restoreBasket() {
        if (sharedPreferences.amendOrderModeBasketImported) {
            basketRepository.restoreBasket()
        }
    }

    suspend fun flushBasketIfNeeded() {
        if (sharedPreferences.amendOrderModeBasketImported) {
            basketRepository.flushLocalAndRemoteBasket()
        }
    }

    /**
     * Copies only the localData fields listed here, one LocalOrderItem per basket product, keeping
     * the same order.
     */
    private fun toLocalOrderItemList(products: List<BasketItem.Product>) = products.map {
        LocalOrderItem.Product(
            sku = it.localData.sku,
            title = it.localData.title,
            quantityDescription = it.localData.quantityDescription,
            topLevelCategory = it.localData.topLevelCategory,
            primaryImageUrl = it.localData.primaryImageUrl,
            quantityType = it.localData.quantityType,
            quantityAmount = it.localData.quantityAmount,
            quantityOption = it.localData.quantityOption,
            surcharges = it.localData.surcharges
        )
    }
}
