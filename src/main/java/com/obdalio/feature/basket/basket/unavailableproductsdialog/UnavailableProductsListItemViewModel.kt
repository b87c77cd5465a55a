package com.obdalio.feature.basket.basket.unavailableproductsdialog

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.R

class UnavailableProductsListItemViewModel(
    val imageUrl: String?,
    val isMore: Boolean = false,
) : ListItemViewModel {
    override val layoutId: Int = R.layout.item_unavailable_product_dialog

    /**
     * Compares URLs by reference, not by string equality. The isMore flag is left out of the
     * item check.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is UnavailableProductsListItemViewModel && newItem.imageUrl === imageUrl

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        (newItem as? UnavailableProductsListItemViewModel)?.let { item ->
            item.imageUrl === imageUrl && item.isMore == isMore
        } ?: false
}
