/*
 * Maps database rows with their surcharges into basket items, keeping list order.
 */
package com.obdalio.storage.basket

fun observeItems(localBasketItems: List<LocalBasketItemWithSurcharges>): List<LocalBasketItem> {
    return localBasketItems.map { localBasketItemWithSurcharges -> localBasketItemWithSurcharges.toLocalBasketItem() }
}
