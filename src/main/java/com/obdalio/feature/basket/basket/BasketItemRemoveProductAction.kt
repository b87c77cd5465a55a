/*
 * Removes a product through viewModel.removeProduct; the argument must actually be a
 * BasketProductViewModel, or the cast throws ClassCastException.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.product.ProductInvertedViewModel

internal class BasketItemRemoveProductAction(private val viewModel: BasketViewModel) : (ProductInvertedViewModel) -> Unit {
    override fun invoke(product: ProductInvertedViewModel) {
        viewModel.removeProduct(product as BasketProductViewModel)
    }
}
