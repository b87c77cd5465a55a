/*
 * Holds one Long, excess, defaulting to 0, and passes it through an Android Parcel as a single
 * long.
 */
package com.obdalio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingLimit(val excess: Long = 0L) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written, so createFromParcel reads exactly one long back.
        parcel.writeLong(excess)
    }

    companion object CREATOR : Parcelable.Creator<SpendingLimit> {
        override fun createFromParcel(parcel: Parcel): SpendingLimit =
            SpendingLimit(parcel.readLong())

        override fun newArray(size: Int): Array<SpendingLimit?> = arrayOfNulls(size)
    }
}
