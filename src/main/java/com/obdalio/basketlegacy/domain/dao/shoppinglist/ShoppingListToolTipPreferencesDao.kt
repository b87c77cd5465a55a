/*
 * Declares a boolean flag that can be queried and only set, never cleared.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist

interface ShoppingListToolTipPreferencesDao {
    fun toolTipIsDisplayed(): Boolean

    fun setToolTipDisplayed()
}
