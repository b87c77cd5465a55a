/*
 * Delegates a Long property to one key of the holder's SharedPreferences. getValue falls back to
 * default, 0 unless given; setValue commits through apply(), so the call returns before the value
 * reaches disk.
 */
package com.obdalio.configuration.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongSharedPreference(
    val key: String,
    val default: Long = 0
) : ReadWriteProperty<SharedPreferencesHolder, Long> {
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): Long = thisRef.sharedPreferences.getLong(key, default)

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Long
    ) = thisRef.sharedPreferences.edit().putLong(key, value).apply()
}
