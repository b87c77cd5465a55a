/*
 * Delegates an Int property to one key of the holder's SharedPreferences, reading default (0
 * unless given) when the key is absent; a key stored with another type makes getInt throw
 * ClassCastException.
 */
package com.obdalio.configuration.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntSharedPreference(
    val key: String,
    val default: Int = 0
) : ReadWriteProperty<SharedPreferencesHolder, Int> {
    override fun getValue(thisRef: SharedPreferencesHolder, property: KProperty<*>): Int = thisRef.sharedPreferences.getInt(key, default)

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Int
    ) = thisRef.sharedPreferences.edit().putInt(key, value).apply()
}
