/*
 * Backs an Int property with a SharedPreferences entry under key. Each get reads it through the
 * holder, and each set stores the value through an editor.
 */
package com.obdalio.service.legacy.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntSharedPreference(
    val key: String,
    val default: Int = 0
) : ReadWriteProperty<SharedPreferencesHolder, Int> {

    /**
     * Returns default (0 unless given) when key has no entry; an entry of another type under key
     * makes getInt throw.
     */
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): Int = thisRef.sharedPreferences.getInt(key, default)

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Int
    ) = thisRef.sharedPreferences.edit().putInt(key, value).apply()
}
