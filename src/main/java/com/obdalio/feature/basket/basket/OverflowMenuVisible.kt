/*
 * Shows the overflow menu only when the basket list is non-empty.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.core.ListItemViewModel

internal object OverflowMenuVisible : Function1<List<ListItemViewModel>, Boolean> {
    override fun invoke(basketProducts: List<ListItemViewModel>) = basketProducts.isNotEmpty()
}
