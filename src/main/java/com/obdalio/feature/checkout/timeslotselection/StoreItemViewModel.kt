/*
 * One store row for a list, rendered with the item_store layout.
 */
package com.obdalio.feature.checkout.timeslotselection

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R

data class StoreItemViewModel(
    val storeName: String,
    val storeAddress: String,
    val storeCity: String,
    val distance: String,
    val storeId: String,
    val onChooseClicked: (String) -> Unit,
    val isPupOnly: Boolean,
    val isPupEditMode : Boolean
) : ListItemViewModel {

    /**
     * Computed once at construction: isPupOnly picks pup_edit_only_pup, otherwise
     * pup_edit_hd_with_pup.
     */
    val pupStoreIndicator : Int = if (isPupOnly) { R.string.pup_edit_only_pup } else { R.string.pup_edit_hd_with_pup }

    override val layoutId: Int get() =  R.layout.item_store

    /**
     * Reference equality: an equal but newly built row counts as a different item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    /**
     * Data-class equality also compares the onChooseClicked lambda.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this
}
