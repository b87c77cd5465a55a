/*
 * Declares a typed key-value store for user settings: each read type comes with and without a
 * caller-supplied default, and the companion holds a shared key name.
 */
package com.obdalio.base.manager

interface UserSettingsManager {

    fun contains(key: String): Boolean
    fun remove(key: String): Boolean

    /**
     * This is the only read that returns a nullable value, so callers can tell a missing string
     * apart from a stored one.
     */
    fun readString(key: String): String?
    fun readString(key: String, defValue: String): String

    fun readBoolean(key: String): Boolean
    fun readBoolean(key: String, defValue: Boolean): Boolean

    fun readInt(key: String): Int
    fun readInt(key: String, defValue: Int): Int

    fun readLong(key: String): Long
    fun readLong(key: String, defValue: Long): Long

    fun readFloat(key: String): Float
    fun readFloat(key: String, defValue: Float): Float

    fun writeString(key: String, value: String?)
    fun writeBoolean(key: String, value: Boolean)
    fun writeInt(key: String, value: Int)
    fun writeLong(key: String, value: Long)
    fun writeFloat(key: String, value: Float)

    companion object {

        const val USER_HASH_ID_KEY = "USER_HASH_ID"
    }
}
