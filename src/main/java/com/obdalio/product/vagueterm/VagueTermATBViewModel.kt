/*
 * List item view model for one term that can be added to the basket, shown with its own layout.
 * addToBasket updates the observable isAdded flag and then hands the term to the supplied
 * callback. For list diffing, any two such items count as the same item, and their contents match
 * only when the term text is equal.
 */
package com.obdalio.product.vagueterm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.product.R

class VagueTermATBViewModel(
    val term: String,
    val showPostfix: Boolean = true,
    private val onAddVagueTerm: (String) -> Unit,
) : CoroutineBaseViewModel(), ListItemViewModel, NavigationCommander {

    override val layoutId: Int = R.layout.view_vague_term_atb
    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    private val _isAdded = MutableLiveData<Boolean>(false)
    val isAdded: LiveData<Boolean> = _isAdded

    fun addToBasket() {
        // isAdded becomes true only when showPostfix is true; with showPostfix false it stays
        // false even after a tap.
        _isAdded.value = showPostfix
        onAddVagueTerm(term)
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is VagueTermATBViewModel
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is VagueTermATBViewModel && term == newItem.term
    }
}
