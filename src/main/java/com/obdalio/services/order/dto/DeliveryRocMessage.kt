/*
 * Holds an optional title and subtitle and serialises them through Android's Parcel mechanism,
 * with the CREATOR companion rebuilding instances from a parcel.
 */
package com.obdalio.services.order.dto

import android.os.Parcel
import android.os.Parcelable

data class DeliveryRocMessage(
    val title: String? = null,
    val subTitle: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the two reads in createFromParcel, and null strings come back
        // as null.
        out.writeString(title)
        out.writeString(subTitle)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRocMessage> {
        override fun createFromParcel(parcel: Parcel): DeliveryRocMessage {
            return DeliveryRocMessage(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryRocMessage?> {
            return arrayOfNulls(size)
        }
    }
}
