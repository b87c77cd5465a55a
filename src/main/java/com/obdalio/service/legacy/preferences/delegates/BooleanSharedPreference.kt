/*
 * Backs a Boolean property with a SharedPreferences entry under key. Each get reads it through the
 * holder, falling back to default, and each set writes it.
 */
package com.obdalio.service.legacy.preferences.delegates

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

    /**
     * apply() writes to disk asynchronously, so set returns before the write finishes.
     */
    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Boolean
    ) = thisRef.sharedPreferences.edit().putBoolean(key, value).apply()
}
