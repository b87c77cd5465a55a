/*
 * Holds an expiry number and an on/off flag, with the flag read from the JSON key "enabled", and
 * makes both Parcelable so they can be passed between Android components.
 */
package com.obdalio.configuration.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@Suppress("UNUSED")
data class DoubleClickCampaign(
    val expires: Int = 0,
    @Json(name = "enabled") val isEnabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expires)
        // The flag is written as an int, 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoubleClickCampaign> {
        override fun createFromParcel(parcel: Parcel): DoubleClickCampaign {
            // Reads must match the write order, expires first and then the flag.
            return DoubleClickCampaign(
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DoubleClickCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
