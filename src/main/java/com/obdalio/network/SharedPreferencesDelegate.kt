/*
 * Backs a String property with one key shared across several SharedPreferences. Every write goes
 * to all files, and an empty string means removal. Reads come only from the first file.
 */
package com.obdalio.network

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegate(
    private val key: String,
    vararg preferences: SharedPreferences,
) : ReadWriteProperty<Any, String> {
    init {
        // At least one file is required because getValue calls first(), which throws on an empty
        // array.
        require(preferences.isNotEmpty())
    }

    private val preferences = preferences

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // If the value is empty we need to remove it
        if (value.isEmpty()) {
            // apply() commits each edit to memory at once and writes it to disk in the background.
            preferences.forEach { pref ->
                pref.edit().remove(key).apply()
            }
        } else {
            preferences.forEach { pref ->
                pref.edit().putString(key, value).apply()
            }
        }
    }

    /**
     * A missing key reads as "", so a value removed by an empty write reads back as that same
     * empty string.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        preferences.first().getString(key, null) ?: ""
}
