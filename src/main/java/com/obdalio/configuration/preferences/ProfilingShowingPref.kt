/*
 * Keeps a single boolean flag for whether profiling is showing. The flag lives in a private
 * preferences file named by a string resource, and it is accessed through BooleanSharedPreference.
 */
package com.obdalio.configuration.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.R
import com.obdalio.configuration.preferences.delegates.BooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder

class ProfilingShowingPref(private val context: Context) : SharedPreferencesHolder {

    /**
     * Looked up again on each access instead of cached.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.profiling_showing_prefs), Context.MODE_PRIVATE)

    var isProfilingShowing
            by BooleanSharedPreference(PROFILING_SHOWING)

    companion object {
        private const val PROFILING_SHOWING = "PROFILING_SHOWING_BOOL"
    }
}
