/*
 * Cell view model for one suggested list. It exposes up to three product images and forwards
 * clicks to the supplied callback. Both diff checks use reference identity, so a rebuilt cell
 * never counts as the same item.
 */
package com.obdalio.uicomponent.lister.cartridges.lists

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R

class SuggestedListCellViewModel(
    val list: ListMetadata,
    val onListClicked: () -> Unit
) : ListItemViewModel {

    override val layoutId = R.layout.suggested_list_cell

    /**
     * A missing image gives null. With two images, rightSecondaryImage is null, and with no image
     * list all three are null.
     */
    val primaryImage  = list.productImages?.getOrNull(0)
    val leftSecondaryImage  = list.productImages?.getOrNull(1)
    val rightSecondaryImage  = list.productImages?.getOrNull(2)

    fun onClicked() = onListClicked.invoke()

    override fun isSameContentsAs(newItem: ListItemViewModel) = this === newItem

    override fun isSameItemAs(newItem: ListItemViewModel) = this === newItem
}
