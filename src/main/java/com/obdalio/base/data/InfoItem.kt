/*
 * Wraps one optional value so it can travel in a Parcel, writing only that value with writeValue
 * and rebuilding it through the CREATOR companion.
 */
package com.obdalio.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.logger.Log

open class InfoItem<T>(
        var data: T? = null /* wrapped item */
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoItem<*>> {
        /**
         * Any read failure is logged and reported to Crashlytics, and an item with null data is
         * returned instead of rethrowing.
         */
        override fun createFromParcel(input: Parcel): InfoItem<*> {
            return try {
                InfoItem<Any>(input.readValue(InfoItem::class.java.classLoader))
            } catch (e: Exception) {
                Log.e("InfoItem", "Could not read InfoItem from parcel", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                InfoItem<Any>(null)
            }
        }

        override fun newArray(size: Int): Array<InfoItem<*>?> {
            return arrayOfNulls(size)
        }
    }
}
