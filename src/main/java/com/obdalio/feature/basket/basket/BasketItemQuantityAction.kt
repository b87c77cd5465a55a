/*
 * Callback bound to one basket item that forwards each new quantity to updateQuantity, keyed by
 * that item's SKU.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.services.basket.data.BasketItem

internal class BasketItemQuantityAction(private val viewModel: BasketViewModel, private val basketItem: BasketItem) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // Requires a BasketItem.Product; any other subtype makes the cast throw
        // ClassCastException.
        viewModel.updateQuantity((basketItem as BasketItem.Product).localData.sku, quantity)
    }
}
