/*
 * Holds a booking id and its store id and passes them between Android components as a Parcelable,
 * written and read as two strings.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable

data class Booking(
    val id: String,
    val storeId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel: id, then storeId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(storeId)
    }

    companion object CREATOR : Parcelable.Creator<Booking> {
        /**
         * A null string in the parcel makes !! throw, since neither property accepts null.
         */
        override fun createFromParcel(parcel: Parcel): Booking = Booking(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
    }
}
