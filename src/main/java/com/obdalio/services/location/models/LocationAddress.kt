/*
 * Parcelable address record holding coordinates, an optional locality and a list of address lines,
 * written and read in one fixed field order.
 */
package com.obdalio.services.location.models

import android.os.Parcel
import android.os.Parcelable

data class LocationAddress(
    val latitude: Double,
    val longitude: Double,
    val locality: String?,
    val addressLines: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationAddress> {
            override fun newArray(size: Int): Array<LocationAddress?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): LocationAddress {
                val latitude = source.readDouble()
                val longitude = source.readDouble()
                // Locality may be null, because writeString accepts null and readString gives it
                // back.
                val locality = source.readString()
                // addressLines is non-null, so a parcel written by writeToParcel always holds a
                // list; a null list here would throw.
                val addressLines = source.createStringArrayList()!!
                return LocationAddress(latitude, longitude, locality, addressLines)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(locality)
        dest.writeStringList(addressLines)
    }
}
