/*
 * Replaces a free-text basket entry with a concrete product or with a retail set through
 * BasketRepository. In the single-product case it also reports the quantity change through
 * BasketTrackingHelper.
 */
package com.obdalio.services.basket

import com.obdalio.services.basket.legacy.plusOne
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.storage.basket.LocalBasketItem

class VagueTermsHandler(
        private val basketRepository: BasketRepository,
        private val basketTrackingHelper: BasketTrackingHelper
) {

    suspend fun replaceVagueTerm(term: String, product: LocalBasketItem.Product, trackingInfoBasket: BasketTrackingHelper.BasketProductTrackingInfo) {
        var oldQuantityAmount: Int? = null
        // If the sku is already in the basket, the stored item is used and its quantity is
        // recorded as the previous amount. Otherwise the given product is used and the previous
        // amount stays null.
        val existingItem = basketRepository.findItem(product.sku)?.also { oldQuantityAmount = it.quantityAmount } ?: product

        val updatedItem = (existingItem as LocalBasketItem.Product).plusOne()
        basketRepository.replaceVagueTermWithProduct(updatedItem, term)

        basketTrackingHelper.trackProductQuantityChange(
                product = updatedItem,
                productInfo = trackingInfoBasket,
                previousQuantityAmount = oldQuantityAmount
        )
    }

    suspend fun replaceVagueTermWithRetailSet(term: String, retailSetProducts: List<ProductListItem>) {
        basketRepository.replaceVagueTermWithRetailSet(term, retailSetProducts)
    }
}
