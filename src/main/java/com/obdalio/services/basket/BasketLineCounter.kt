/*
 * Counts basket lines as a function object: the size of the given list.
 */
package com.obdalio.services.basket

import com.obdalio.services.basket.data.BasketItem

internal object BasketLineCounter : (List<BasketItem>) -> Int {
    override fun invoke(items: List<BasketItem>): Int {
        return items.size
    }
}
