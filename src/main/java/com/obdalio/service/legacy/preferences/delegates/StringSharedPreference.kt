/*
 * Backs a nullable String property with a SharedPreferences entry, where a missing entry reads as
 * default.
 */
package com.obdalio.service.legacy.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringSharedPreference(
    val key: String,
    val default: String? = null
) : ReadWriteProperty<SharedPreferencesHolder, String?> {

    /**
     * Reading with a null fallback and then applying ?: means an absent key yields default, and
     * reading never persists default.
     */
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ) = thisRef.sharedPreferences.getString(key, null) ?: default

    /**
     * Writing null through putString removes the entry, so the next get returns default.
     */
    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: String?
    ) = thisRef.sharedPreferences.edit().putString(key, value).apply()
}
