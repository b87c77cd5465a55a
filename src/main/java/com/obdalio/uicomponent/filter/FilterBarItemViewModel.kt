/*
 * Bar items are compared by identity only. Items from a rebuilt list never match earlier ones,
 * even when their fields are equal.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.base.core.ListItemViewModel

interface FilterBarItemViewModel : ListItemViewModel {
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
