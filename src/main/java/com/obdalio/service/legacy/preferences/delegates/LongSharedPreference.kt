/*
 * Backs a Long property with a SharedPreferences entry under key. Each get reads it through the
 * holder, and each set stores the value through an editor.
 */
package com.obdalio.service.legacy.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongSharedPreference(
    val key: String,
    val default: Long = 0L
) : ReadWriteProperty<SharedPreferencesHolder, Long> {

    /**
     * Returns default (0L unless given) when key has no entry; an entry of another type under key
     * makes getLong throw.
     */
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
