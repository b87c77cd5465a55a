/*
 * Keeps a single timestamp string in the app's private shared preferences file, whose name comes
 * from a string resource, exposed as a delegated property that reads and writes through the
 * holder's preferences.
 */
package com.obdalio.product

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.configuration.preferences.delegates.StringSharedPreference

class ProductSharedPref(private val context: Context) : SharedPreferencesHolder {
    override val sharedPreferences: SharedPreferences
        get() {
            // Looked up from the context on every access instead of being cached.
            return context.getSharedPreferences(context.getString(R.string.shared_prefs),
                    Context.MODE_PRIVATE)
        }

    var lastAtbPopupTimestamp by StringSharedPreference(KEY_LAST_ATB_POPUP_TIMESTAMP, null)

    companion object {
        private const val KEY_LAST_ATB_POPUP_TIMESTAMP = "last_atb_popup_timestamp"
    }
}
