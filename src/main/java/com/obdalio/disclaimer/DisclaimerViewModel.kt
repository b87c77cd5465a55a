/*
 * List item model for one disclaimer kind, carrying its config and a bottom margin flag that
 * starts false and is switched by displayBottomMargin.
 */
package com.obdalio.disclaimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.ListItemViewModel

class DisclaimerViewModel(val disclaimerType: DisclaimerType) : ListItemViewModel {
    val disclaimerConfig: DisclaimerConfig = disclaimerType.disclaimerConfig
    private val _displayBottomMargin = MutableLiveData(false)
    val displayBottomMargin: LiveData<Boolean> = _displayBottomMargin

    override val layoutId: Int = R.layout.listitem_disclaimer

    /**
     * Both checks compare the same fields; since the config comes from the type, two items match
     * exactly when their kinds are equal.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return if (newItem is DisclaimerViewModel) {
            this.disclaimerType == newItem.disclaimerType && this.disclaimerConfig == newItem.disclaimerConfig
        } else false
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return if (newItem is DisclaimerViewModel) {
            this.disclaimerType == newItem.disclaimerType && this.disclaimerConfig == newItem.disclaimerConfig
        } else false
    }

    fun displayBottomMargin(shouldDisplay: Boolean) {
        _displayBottomMargin.value = shouldDisplay
    }
}
