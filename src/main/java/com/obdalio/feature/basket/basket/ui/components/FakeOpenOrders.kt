package com.obdalio.feature.basket.basket.ui.components

import com.obdalio.feature.basket.basket.ui.models.OpenOrder

/**
 * Sample orders for the compose previews: one with an empty basket and one with products.
 */
internal object FakeOpenOrders {
    val fakeOpenOrders = listOf(
        OpenOrder(id = "1", date = "maandag 12 juni", isBasketEmpty = true),
        OpenOrder(id = "2", date = "dinsdag 13 juni", isBasketEmpty = false),
    )
}
