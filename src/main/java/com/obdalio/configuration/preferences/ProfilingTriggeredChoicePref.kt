/*
 * Keeps one string choice for triggered profiling. The value lives in a private preferences file
 * named by a string resource, and it is read and written through StringSharedPreference under a
 * single fixed key.
 */
package com.obdalio.configuration.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.R
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.configuration.preferences.delegates.StringSharedPreference

class ProfilingTriggeredChoicePref(private val context: Context) : SharedPreferencesHolder {

    /**
     * This file is separate from the other profiling preference files, so clearing those does not
     * touch this value.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.profiling_triggered_choice_prefs), Context.MODE_PRIVATE)

    var profilingTriggeredChoiceValue
            by StringSharedPreference(PROFILING_TRIGGERED_CHOICE)

    companion object {
        private const val PROFILING_TRIGGERED_CHOICE = "PROFILING_TRIGGERED_CHOICE"
    }
}
