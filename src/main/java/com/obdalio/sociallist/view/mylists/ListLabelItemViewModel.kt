/*
 * A list row holding a label name and an optional image URL, drawn with the
 * listitem_popular_list_label layout; as a data class, its equality compares both fields.
 */
package com.obdalio.sociallist.view.mylists

import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R
import com.obdalio.uicomponent.interfaces.ItemClickable

data class ListLabelItemViewModel(
    val name: String,
    val imageUrl: String?
) : BaseViewModel, ListItemViewModel, ItemClickable {

    override val layoutId: Int = R.layout.listitem_popular_list_label

    override fun isSameItemAs(newItem: ListItemViewModel) : Boolean {
        // Any two label rows count as the same item, whatever their names.
        return newItem is ListLabelItemViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel) : Boolean {
        return (newItem as ListLabelItemViewModel) == this
    }
}
