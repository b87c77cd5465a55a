/*
 * Keeps a single boolean flag for whether the profile flow finished. The flag lives in a private
 * preferences file whose name comes from a string resource, and it is read and written through
 * BooleanSharedPreference.
 */
package com.obdalio.configuration.preferences

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.R
import com.obdalio.configuration.preferences.delegates.BooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder

class ProfileCompletePref(private val context: Context) : SharedPreferencesHolder {

    /**
     * The getter runs on every access, so each read or write looks up the file by its resource
     * name again.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.profiling_completed_prefs), Context.MODE_PRIVATE)

    var hasProfileFlowCompleted
            by BooleanSharedPreference(FLOW_COMPLETED)

    companion object {
        private const val FLOW_COMPLETED = "FLOW_COMPLETED"
    }
}
