/*
 * Keeps lastAtbPopupTimestamp as a nullable String in the app's private shared preferences file,
 * whose name is read from a string resource.
 */
package com.obdalio.configuration.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.configuration.preferences.delegates.StringSharedPreference
import com.obdalio.libraries.l10n.R

class ProductSharedPref(private val context: Context) : SharedPreferencesHolder {
    /**
     * The getter looks the file up again on every access instead of caching it.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.shared_prefs), Context.MODE_PRIVATE)

    var lastAtbPopupTimestamp: String? by StringSharedPreference(KEY_LAST_ATB_POPUP_TIMESTAMP, null)

    companion object {
        private const val KEY_LAST_ATB_POPUP_TIMESTAMP = "last_atb_popup_timestamp"
    }
}
