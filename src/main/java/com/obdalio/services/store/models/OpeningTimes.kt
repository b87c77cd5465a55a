/*
 * Holds one dated opening-hours entry that Moshi reads from JSON, with the "today" key mapped to
 * isToday, and that can be passed through an Android Parcel. writeToParcel and CREATOR must keep
 * the same field order, date then time then flag.
 */
package com.obdalio.services.store.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OpeningTimes(val date: Date, val time: String, @Json(name = "today") val isToday: Boolean = false) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(time)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isToday) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OpeningTimes> {

        override fun createFromParcel(p0: Parcel) = OpeningTimes(
                p0.readSerializable() as Date,
                p0.readString()!!,
                p0.readInt() != 0
        )

        override fun newArray(p0: Int): Array<OpeningTimes?> = arrayOfNulls(p0)
    }
}
