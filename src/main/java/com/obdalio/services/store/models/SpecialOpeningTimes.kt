/*
 * Holds an opening-hours exception for one date, with its time, a today flag read from the JSON
 * key "today", and a reason and description. It is read by Moshi and passed through an Android
 * Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package com.obdalio.services.store.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SpecialOpeningTimes(

    var date: Date,
    var time: String,
    @Json(name = "today") var isToday: Boolean = false,
    var reason: String,
    var description: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        parcel.writeSerializable(date)
        parcel.writeString(time)
        parcel.writeInt(if (isToday) 1 else 0)
        parcel.writeString(reason)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SpecialOpeningTimes> {

        /**
         * Each string read is asserted non-null with !!, so reading a Parcel that does not hold
         * all three strings throws.
         */
        override fun createFromParcel(p0: Parcel) = SpecialOpeningTimes(
            p0.readSerializable() as Date,
            p0.readString()!!,
            p0.readInt() != 0,
            p0.readString()!!,
            p0.readString()!!
        )

        override fun newArray(p0: Int): Array<SpecialOpeningTimes?> = arrayOfNulls(p0)
    }
}
