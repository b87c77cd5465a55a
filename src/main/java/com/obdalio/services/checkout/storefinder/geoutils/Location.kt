/*
 * Holds a longitude and latitude pair that is read from JSON and passed between Android components
 * as a Parcel of two doubles.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val lng: Double,
    val lat: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lng)
        parcel.writeDouble(lat)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }

    class Creator : Parcelable.Creator<Location> {
        /**
         * Arguments are evaluated left to right, so the first double read becomes lng, in the
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): kotlin.Array<Location?> = arrayOfNulls<Location>(size)
    }
}
