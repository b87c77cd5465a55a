/*
 * Function object that drops items whose local data is marked deleted, keeping the order.
 */
package com.obdalio.services.basket

import com.obdalio.services.basket.data.BasketItem

internal object NonDeletedBasketItems : (List<BasketItem>) -> List<BasketItem> {
    override fun invoke(items: List<BasketItem>): List<BasketItem> {
        return items.filterNot{it.localData.deleted}
    }
}
