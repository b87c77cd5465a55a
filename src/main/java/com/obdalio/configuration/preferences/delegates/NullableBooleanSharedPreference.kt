package com.obdalio.configuration.preferences.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Boolean preference that can also be unset: reads give null while the key is absent, and writing
 * null removes the key.
 */
class NullableBooleanSharedPreference(
    val key: String
) : ReadWriteProperty<SharedPreferencesHolder, Boolean?> {
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): Boolean? = with(thisRef.sharedPreferences) {
        if (contains(key)) getBoolean(key, false) else null
    }

    override fun setValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>,
        value: Boolean?
    ) = with(thisRef.sharedPreferences.edit()) {
        if (value == null) remove(key) else putBoolean(key, value)
        apply()
    }
}
