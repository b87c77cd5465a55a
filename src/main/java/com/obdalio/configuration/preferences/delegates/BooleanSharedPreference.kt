/*
 * Delegates a Boolean property to one SharedPreferences key of the holder: reads return default
 * when the key is absent, and writes use apply(), updating memory at once and disk in the
 * background.
 */
package com.obdalio.configuration.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanSharedPreference(
    val key: String,
    val default: Boolean = false
) : ReadWriteProperty<SharedPreferencesHolder, Boolean> {
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): Boolean = thisRef.sharedPreferences.getBoolean(key, default)

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Boolean
    ) = thisRef.sharedPreferences.edit().putBoolean(key, value).apply()
}
