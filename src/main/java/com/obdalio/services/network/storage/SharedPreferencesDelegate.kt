/*
 * Backs a String property with one or more SharedPreferences stores. Values are read from the
 * first store and every write is mirrored to all of them.
 */
package com.obdalio.services.network.storage

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SharedPreferencesDelegate(
    private val key: String,
    private vararg val preferences: SharedPreferences
) : ReadWriteProperty<Any, String> {
    init {
        // At least one store is required, because getValue reads preferences.first().
        require(preferences.isNotEmpty())
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return preferences.first().getString(key, null).orEmpty()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // An empty value removes the key from every store, so a later read returns an empty string
        // through orEmpty.
        if (value.isEmpty()) {
            preferences.forEach {
                it.edit().remove(key).apply()
            }
        } else if (!getValue(thisRef, property).contentEquals(value)) {
            preferences.forEach {
                it.edit().putString(key, value).apply()
            }
        }
    }
}
