/*
 * Adapts the view model's handleBasketUpdate to a (Basket) -> Basket function, returning whatever
 * basket that method produces.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.services.basket.data.Basket

internal class BasketUpdateHandler(private val viewModel: BasketViewModel) : (Basket) -> Basket {
    override fun invoke(basket: Basket): Basket {
        return viewModel.handleBasketUpdate(basket)
    }
}
