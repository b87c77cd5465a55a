/*
 * Base for list rows that expand to show nested items, keeping a collapsed flag that starts true
 * and flips on each click.
 */
package com.obdalio.feature.orders.details.sections

import androidx.lifecycle.LiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData

abstract class OrderDetailsExpandableViewModel : ListItemViewModel {

    /**
     * Starts collapsed, so nested items stay hidden until the first click.
     */
    private val _isSectionCollapsed: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(true)
    val isSectionCollapsed: LiveData<Boolean>
        get() = _isSectionCollapsed

    fun onClicked() {
        _isSectionCollapsed.value = !_isSectionCollapsed.value
    }

    abstract val expandableItemName: OrderDetailsExpandableItemName

    abstract val expandableSectionItems: List<ListItemViewModel>
}
