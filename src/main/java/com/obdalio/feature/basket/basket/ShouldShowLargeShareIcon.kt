/*
 * Large share icon only below 100 items: 99 gives true, 100 false.
 */
package com.obdalio.feature.basket.basket

internal object ShouldShowLargeShareIcon : Function1<Int, Boolean> {
    override fun invoke(basketItemsSize: Int) = basketItemsSize < 100
}
