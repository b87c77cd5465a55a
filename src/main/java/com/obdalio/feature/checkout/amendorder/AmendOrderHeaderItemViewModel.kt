/*
 * Header row of the amend order list, holding the basket item count and callbacks for adding the
 * basket and for search.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R

class AmendOrderHeaderItemViewModel(
    val totalBasketItemCount: Int,
    val onAddBasketPressed: () -> Unit,
    val onSearchClicked: () -> Unit
) : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_amend_order_header

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderHeaderItemViewModel

    /**
     * Only the count is compared, so new callback lambdas alone are no content change.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderHeaderItemViewModel && newItem.totalBasketItemCount == totalBasketItemCount
}
