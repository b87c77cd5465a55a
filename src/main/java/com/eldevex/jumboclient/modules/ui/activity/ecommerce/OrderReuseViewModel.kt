/*
 * Passes quantity changes for a product to the basket repository without blocking the caller.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.legacy.toLocalBasketItem
import com.obdalio.services.basket.legacy.withQuantity
import kotlinx.coroutines.launch

class OrderReuseViewModel(
    private val basketRepository: BasketRepository
) : CoroutineBaseViewModel() {

    fun updateProduct(product: SLIProduct, amount: Int) {
        // The update runs in the view model's coroutine scope, so updateProduct returns at once.
        // The new amount keeps the product's own quantity unit.
        launch {
            basketRepository.updateProduct(
                product.toLocalBasketItem().withQuantity(amount, product.quantity.unit)
            )
        }
    }
}
