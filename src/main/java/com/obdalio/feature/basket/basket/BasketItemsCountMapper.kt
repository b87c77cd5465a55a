/*
 * Keeps positive counts and yields null otherwise, so 4 gives 4 and 0 gives null.
 */
package com.obdalio.feature.basket.basket

internal val BasketItemsCountMapper: (Int) -> Int? = { count ->
    count.takeIf { it > 0 }
}
