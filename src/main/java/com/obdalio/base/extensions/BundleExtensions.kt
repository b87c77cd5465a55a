/*
 * Bundle builder plus typed put and get helpers. The list helpers pass an existing ArrayList
 * through and copy any other list, since Bundle stores only ArrayList. The Serializable getters
 * use the typed lookup on Android 13 and later and a safe cast below it.
 */
package com.obdalio.base.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun bundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)

fun Bundle.putIntegerList(key: String?, list: List<Int>) =
    putIntegerArrayList(key, list as? ArrayList ?: ArrayList(list))

fun Bundle.putStringList(key: String?, list: List<String>) =
    putStringArrayList(key, list as? ArrayList ?: ArrayList(list))

fun Bundle.putCharSequenceList(key: String?, list: List<CharSequence>) =
    putCharSequenceArrayList(key, list as? ArrayList ?: ArrayList(list))

fun <T : Parcelable> Bundle.putParcelableList(key: String?, list: List<T>) =
    putParcelableArrayList(key, list as? ArrayList ?: ArrayList(list))

inline fun <reified T : java.io.Serializable> Bundle.getSerializableCompat(key: String): T? {
    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as? T
    }
}

/**
 * Same lookup as getSerializableCompat, but throws IllegalArgumentException when nothing of type T
 * is stored under the key.
 */
inline fun <reified T : java.io.Serializable> Bundle.requireSerializableCompat(key: String): T {
    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as? T
    } ?: throw IllegalArgumentException("Required value was null.")
}
