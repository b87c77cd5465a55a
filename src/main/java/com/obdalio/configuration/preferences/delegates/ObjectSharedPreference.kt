/*
 * Stores an object as JSON text under one SharedPreferences key, converting both ways with a Moshi
 * adapter; create builds that adapter from the reified type when none is passed.
 */
package com.obdalio.configuration.preferences.delegates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObjectSharedPreference<T : Any>(
    private val key: String,
    private val adapter: JsonAdapter<T>
) : ReadWriteProperty<SharedPreferencesHolder, T?> {
    override fun getValue(
        thisRef: SharedPreferencesHolder,
        property: KProperty<*>
    ): T? = try {
        // A missing key parses the empty string, which Moshi rejects, so the catch returns null;
        // malformed stored JSON also reads as null.
        adapter.fromJson(thisRef.sharedPreferences.getString(key, null) ?: "")
    } catch (ignored: Exception) {
        null
    }

    override fun setValue(thisRef: SharedPreferencesHolder, property: KProperty<*>, value: T?) =
        thisRef.sharedPreferences.edit().putString(key, adapter.toJson(value)).apply()

    companion object {
        inline fun <reified T : Any> create(
            key: String,
            moshi: Moshi,
            jsonAdapter: JsonAdapter<T> = moshi.adapter(T::class.java)
        ) = ObjectSharedPreference(key, jsonAdapter)
    }
}
