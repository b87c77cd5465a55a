/*
 * Stores the tooltip flag as a boolean in a private SharedPreferences file. One method reads it
 * and the other sets it to true.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.impl

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.basketlegacy.domain.dao.shoppinglist.ShoppingListToolTipPreferencesDao

class ShoppingListToolTipPreferencesDaoImpl(context: Context) : ShoppingListToolTipPreferencesDao {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHAREDPREFERENCES_MANLIST_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val SHAREDPREFERENCES_MANLIST_PREFERENCES = "SHAREDPREFERENCES_MANLIST_PREFERENCES"
        private const val TOOLTIP_IS_DISPLAYED = "TOOLTIP_IS_DISPLAYED"
    }

    override fun toolTipIsDisplayed(): Boolean {
        // Returns false when the key was never written.
        return sharedPreferences.getBoolean(TOOLTIP_IS_DISPLAYED, false)
    }

    override fun setToolTipDisplayed() {
        with(sharedPreferences.edit()) {
            putBoolean(TOOLTIP_IS_DISPLAYED, true)
            // apply updates the in-memory value at once and writes to disk asynchronously, so no
            // write result comes back.
            apply()
        }
    }
}
