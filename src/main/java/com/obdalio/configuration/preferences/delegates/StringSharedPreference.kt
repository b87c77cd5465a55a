/*
 * Delegates a nullable String property to one SharedPreferences key. A missing key reads as
 * default; setting null removes the key, since putString with null acts as remove, so the next
 * read returns default again.
 */
package com.obdalio.configuration.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringSharedPreference(
    val key: String,
    val default: String? = null
) : ReadWriteProperty<SharedPreferencesHolder, String?> {
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): String? = thisRef.sharedPreferences.getString(key, null) ?: default

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: String?
    ) = thisRef.sharedPreferences.edit().putString(key, value).apply()
}
