/*
 * Immutable data class for one surcharge, optionally tied to a basket item id.
 */
package com.obdalio.storage.basket

data class LocalBasketItemSurcharge(
    val id: Int = 0,

    val basketItemId: Int? = null,

    val type: String,

    val currency: String? = null,

    val amount: String? = null,
)
