/*
 * Holds one store row's address parts, availability and choose action for a diffed list.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.R

data class StoreItemViewModel(
    val storeName: String?,
    val storeAddress: String?,
    val storeCity: String?,
    val storeId: String,
    val storeZipCode: String?,
    val available: Boolean,
    val onChooseClicked: () -> Unit
) : ListItemViewModel {
    /**
     * Built once at construction, e.g. "Main 1" and "Town" give "Main 1, Town".
     */
    val totalAddress = "$storeAddress, $storeCity"

    /**
     * Only the very same instance counts as the same item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }

    override val layoutId get() = R.layout.listitem_grocery_list_store
}
