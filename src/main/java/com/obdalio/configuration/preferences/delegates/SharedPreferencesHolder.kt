/*
 * Gives the delegates the SharedPreferences they read and write through thisRef.
 */
package com.obdalio.configuration.preferences.delegates

import android.content.SharedPreferences

interface SharedPreferencesHolder {
    val sharedPreferences: SharedPreferences
}
