/*
 * Keeps a snapshot of an Order taken before amending in the app's SharedPreferences, stored under
 * one key through a Moshi-backed delegate and cleared with a single call.
 */
package com.obdalio.services.order.amendorder

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.obdalio.configuration.preferences.delegates.ObjectSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order
import com.squareup.moshi.Moshi

class AmendOrderSharedPreferences(private val context: Context, moshi: Moshi) : SharedPreferencesHolder {
    /**
     * Removes only the snapshot key. The edit block is applied asynchronously because edit
     * defaults to apply rather than commit.
     */
    fun clearAmendOrderValues() {
        sharedPreferences.edit {
            remove(KEY_ORDER_BEFORE_AMENDING)
        }
    }

    var orderBeforeAmending by ObjectSharedPreference(KEY_ORDER_BEFORE_AMENDING, moshi.adapter(Order::class.java))

    /**
     * Looked up again on every access; the file name comes from a string resource and the file is
     * opened in private mode.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.shared_prefs), Context.MODE_PRIVATE)

    companion object {
        private const val KEY_ORDER_BEFORE_AMENDING = "KEY_ORDER_BEFORE_AMENDING"
    }
}
