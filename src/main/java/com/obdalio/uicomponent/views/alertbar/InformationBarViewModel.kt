/*
 * Exposes an information bar's LiveData title and message as a list item bound to the
 * view_information_bar layout, and passes close taps to the callback given at construction.
 */
package com.obdalio.uicomponent.views.alertbar

import androidx.lifecycle.LiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R

data class InformationBarViewModel(
    val title: LiveData<String>? = null,
    val message: LiveData<String>,
    private val onCloseCallback: () -> Unit
) : ListItemViewModel {

    override val layoutId = R.layout.view_information_bar

    /**
     * Any two InformationBarViewModel instances count as the same item, whatever their text.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) =
        newItem is InformationBarViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        if (newItem is InformationBarViewModel) {
            // Compares the LiveData objects themselves, not the strings they currently hold.
            if (newItem.title == title && newItem.message == message) {
                return true
            }
        }
        return false
    }

    fun onClose() {
        onCloseCallback()
    }
}
