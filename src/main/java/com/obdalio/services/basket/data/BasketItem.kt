/*
 * Pairs each locally stored basket entry with its kind: a product, which may also carry remote
 * details, or a vague term with local data only.
 */
package com.obdalio.services.basket.data

import com.obdalio.storage.basket.LocalBasketItem

/**
 * Each subclass overrides localData with its narrower local variant, so callers get the specific
 * type without casting.
 */
sealed class BasketItem(open val localData: LocalBasketItem) {
    data class Product(
        override val localData: LocalBasketItem.Product,
        val remoteData: RemoteProductInfo?
    ) : BasketItem(localData) {
        companion object
    }

    data class VagueTerm(override val localData: LocalBasketItem.VagueTerm) : BasketItem(localData) {
        companion object
    }
}
