/*
 * One thumbnail cell of the import list, inflated from item_import_basket; cells with equal image
 * URLs count as both the same item and the same contents, and isMore plays no part in either
 * check.
 */
package com.obdalio.feature.basket.basket.importdialog

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.R

class BasketImportListItemViewModel(
    val imageUrl: String?,
    val isMore: Boolean = false,
) : ListItemViewModel {

    override val layoutId = R.layout.item_import_basket

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is BasketImportListItemViewModel && newItem.imageUrl == imageUrl

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is BasketImportListItemViewModel && newItem.imageUrl == imageUrl
}
