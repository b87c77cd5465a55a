/*
 * Backs the settings contract with an Android SharedPreferences file opened privately under the
 * given name. Reads pass straight to the matching getter, and the overloads without a default fall
 * back to null, false, 0 or 0f. Writes go through the core-ktx edit block, which applies changes
 * asynchronously, while remove commits synchronously and reports whether the write succeeded.
 */
package com.obdalio.base.manager

import android.content.Context
import androidx.core.content.edit

internal class UserSettingsManagerImpl(context: Context, settingsName: String) :
    UserSettingsManager {

    /**
     * Opened once at construction; instances built with the same settingsName read and write the
     * same preferences file.
     */
    private val prefs = context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)

    override fun contains(key: String): Boolean = prefs.contains(key)
    /**
     * commit() blocks until the change is written and returns false if writing fails, unlike the
     * write methods, which return nothing.
     */
    override fun remove(key: String): Boolean = prefs.edit().remove(key).commit()

    override fun readString(key: String): String? = prefs.getString(key, null)
    override fun readString(key: String, defValue: String): String {
        // A missing key yields defValue, and so does a key that writeString removed by passing
        // null.
        return readString(key) ?: defValue
    }

    /**
     * A missing key reads as false, the same as a stored false, so use contains to tell them
     * apart.
     */
    override fun readBoolean(key: String): Boolean = prefs.getBoolean(key, false)
    override fun readBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    /**
     * Reading a key stored under a different type throws ClassCastException rather than returning
     * the default.
     */
    override fun readInt(key: String): Int = prefs.getInt(key, 0)
    override fun readInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    override fun readLong(key: String): Long = prefs.getLong(key, 0)
    override fun readLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    override fun readFloat(key: String): Float = prefs.getFloat(key, 0f)
    override fun readFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    override fun writeString(key: String, value: String?) {
        // edit without commit=true calls apply(), so reads see the value at once while the disk
        // write happens in the background; a null value removes the key.
        prefs.edit { putString(key, value) }
    }

    override fun writeBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    override fun writeInt(key: String, value: Int) {
        prefs.edit { putInt(key, value) }
    }

    override fun writeLong(key: String, value: Long) {
        prefs.edit { putLong(key, value) }
    }

    override fun writeFloat(key: String, value: Float) {
        prefs.edit { putFloat(key, value) }
    }
}
