/*
 * List item that shows a message text held in LiveData, with its margins given as Margin values.
 */
package com.obdalio.uicomponent.views

import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.uicomponent.R

class MessageViewModel(
    val message: MutableLiveData<Text>,
    val marginTop: Margin = Margin.SMALL,
    val marginBottom: Margin = Margin.SMALL,
    val marginStart: Margin = Margin.MEDIUM,
    val marginEnd: Margin = Margin.MEDIUM
) : ListItemViewModel {

    override val layoutId: Int = R.layout.item_message

    /**
     * Any two message items count as the same item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        if (newItem is MessageViewModel) {
            return true
        }
        return false
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Only the message holder objects are compared with ==, and the margins are not compared.
        if (newItem is MessageViewModel && newItem.message == message) {
            return true
        }
        return false
    }

}
