/*
 * Selector that returns the basket's movMessage, passing null through unchanged.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.services.basket.data.Basket

internal val BasketMovMessageSelector: (Basket) -> String? = { basket ->
    basket.movMessage
}
