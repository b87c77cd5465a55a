package com.obdalio.libraries.checkout.statemachine

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a [T] that was written inline with its own writeToParcel (no class name header), through
 * the CREATOR the Parcelize plugin generates, which Kotlin sources cannot name directly.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Parcel.readInline(): T =
    (T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(this)
