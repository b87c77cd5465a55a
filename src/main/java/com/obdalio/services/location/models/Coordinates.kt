/*
 * Holds a latitude/longitude pair that Android can pass through a Parcel. The two doubles are
 * written and read back in the same order, latitude first.
 */
package com.obdalio.services.location.models

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    companion object {
        /**
         * Sentinel returned by LocationInfoResult.getCoordinates when no location is present.
         */
        val EMPTY = Coordinates(-1.0, -1.0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Coordinates> {
            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }

            // Reads must follow the order used in writeToParcel, or latitude and longitude swap.
            override fun createFromParcel(source: Parcel): Coordinates {
                val latitude = source.readDouble()
                val longitude = source.readDouble()
                return Coordinates(latitude, longitude)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }
}
