/*
 * Declares a callback for reporting a product removed from the local basket.
 */
package com.obdalio.agechecker

import com.obdalio.storage.basket.LocalBasketItem

interface AgeCheckerTrackingHelper {
    fun trackRemovedProductFromBasket(product: LocalBasketItem.Product)
}
