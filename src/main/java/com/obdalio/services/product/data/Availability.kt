/*
 * Describes a product's stock status as one of the AvailabilityType strings, with an optional
 * reason, label and stock limit. It is parsed from JSON with Moshi and passed between Android
 * components as a Parcelable. The CREATOR reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Availability(

    val availability: String,
    val reason: String? = null,
    val label: String? = null,
    val stockLimit: Int? = null

) : Parcelable {

    /**
     * Computed once at construction. Because it sits outside the constructor, it is left out of
     * equals, copy and toString.
     */
    val isAvailable = availability == AvailabilityType.AVAILABLE

    /**
     * Out of assortment means UNAVAILABLE, not the TEMPORARILY_UNAVAILABLE value that
     * unavailable() produces.
     */
    val isOutOfAssortment = availability == AvailabilityType.UNAVAILABLE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availability)
        parcel.writeString(reason)
        parcel.writeString(label)
        // A 0/1 flag is written before the limit, so null stays distinct from any real number,
        // including 0.
        if (stockLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockLimit)
        }
    }

    override fun describeContents() = 0

    companion object {
        fun available() = Availability(AvailabilityType.AVAILABLE)

        fun unavailable() = Availability(AvailabilityType.TEMPORARILY_UNAVAILABLE)

        fun outOfAssortment() = Availability(AvailabilityType.UNAVAILABLE)

        @JvmField
        val CREATOR: Parcelable.Creator<Availability> = object : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability {
                return Availability(
                    availability = parcel.readString()!!,
                    reason = parcel.readString(),
                    label = parcel.readString(),
                    stockLimit = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Availability?>(size)
        }
    }
}
