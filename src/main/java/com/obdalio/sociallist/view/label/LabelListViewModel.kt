/*
 * Holds a row's label list and the most recently selected label as LiveData. Callers feed the list
 * through updateLabelList, and LabelListView reports taps through onLabelSelected.
 */
package com.obdalio.sociallist.view.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R

class LabelListViewModel : ListItemViewModel {

    override val layoutId = R.layout.view_label_group

    val labelSelected = MutableLiveData<String>()

    private val _labelList = MutableLiveData<List<LabelItemViewModel>>()
    val labelList: LiveData<List<LabelItemViewModel>>
        get() = _labelList

    fun updateLabelList(labels: List<LabelItemViewModel>) {
        _labelList.value = labels
    }

    /**
     * This is a LiveData setValue call, so it must run on the main thread.
     */
    fun onLabelSelected(label: String) {
        labelSelected.value = label
    }

    /**
     * Rows count as having the same contents when their current list values are equal, and also
     * when both lists are still unset (null).
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) =
            newItem is LabelListViewModel &&
                    newItem.labelList.value == labelList.value

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
}
